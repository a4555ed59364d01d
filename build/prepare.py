#!/usr/bin/env python3
"""Build step run by the pom in generate-sources (Maven has no Android plugin here).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
   go to target/classes (androidx.test:monitor to target/test-classes), so every compiler and runner sees them.
2. Copies each AAR's res with the changes Debian's aapt (v1, API-29 framework) needs.
3. Lays out target/app-src: src/main/java less the files named in build/excluded.txt.
4. Runs aapt over src/main/res and the AARs' res: the resource apk and the R classes of the app's
   packages and of each library package.
5. Writes the test configuration through which Robolectric finds the manifest and the resource apk.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.pelvelin.sdk.demo', 'com.obratec.custom.keyboardlib', 'com.tordedex.financial']
LSTAR = '0x01010647'


def unzip(zf, name, dest):
    with zf.open(name) as src, zipfile.ZipFile(src) as inner:
        inner.extractall(dest)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<dimen name="[^"]+">)\s*\d+(\.\d+)?%\s*(</dimen>)', r'\g<1>0dp\3', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def prepare_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = fix_values(text)
            if folder.startswith('layout'):
                text = re.sub(r'="@id/', '="@+id/', text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars():
    res_dirs, packages = [], []
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as zf:
            names = zf.namelist()
            dest = test_classes if name.startswith('monitor-') else classes
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                unzip(zf, jar, dest)
            manifest = zf.read('AndroidManifest.xml').decode('utf-8')
            raw = os.path.join(T, 'aar-raw', name)
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                zf.extractall(raw, [n for n in names if n.startswith('res/')])
        if name.startswith('monitor-'):
            continue
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(raw, 'res')):
            res_dirs.append(os.path.join(raw, 'res'))
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    fixed = []
    for res in res_dirs:
        dest = os.path.join(T, 'aar-res', os.path.basename(os.path.dirname(res)))
        shutil.rmtree(dest, ignore_errors=True)
        prepare_res(res, dest, macros)
        fixed.append(dest)
    return fixed, packages


def lay_out_sources():
    excluded = set()
    with open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(T, 'app-src')
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, os.path.join(ROOT))
            if rel in excluded:
                continue
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)


def add_lstar(gen):
    """aapt v1 drops android:lStar, but the core library's bytecode reads ColorStateListItem_android_lStar."""
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        values = [v.strip() for v in m.group(1).split(',') if v.strip()]
        values.append(LSTAR)
        values.sort(key=lambda v: int(v, 16))
        at = values.index(LSTAR)
        text = text.replace(m.group(0), 'public static final int[] ColorStateListItem={\n            %s\n        };'
                            % ', '.join(values))

        def shift(f):
            index = int(f.group(2))
            return '%s%d;' % (f.group(1), index + 1 if index >= at else index)
        text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
        text = text.replace('public static final int[] ColorStateListItem={',
                            'public static final int ColorStateListItem_android_lStar=%d;\n'
                            '        public static final int[] ColorStateListItem={' % at, 1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def main():
    res_dirs, packages = unpack_aars()
    lay_out_sources()
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    extra = sorted(set(p for p in APP_PACKAGES + packages if p != 'com.pelvelin.sdk.demo'))
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    add_lstar(gen)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelvelin.sdk.demo\n'
                % (manifest, apk))


if __name__ == '__main__':
    main()

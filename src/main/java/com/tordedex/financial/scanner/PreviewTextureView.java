/*
 * A TextureView for camera preview. Once a camera output size is known, each surface-available,
 * surface-resize and view-resize event sets the texture buffer to that size. It then rebuilds the
 * view transform for the current display rotation. The view keeps its own SurfaceTextureListener
 * installed at all times, so the correction runs first, and then it forwards each event to the
 * listener the client set.
 */
package com.tordedex.financial.scanner;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

/**
 * 覆盖 {@link TextureView} 的预览容器：
 * <ul>
 *   <li>统一缓冲区尺寸与视图变换矩阵。</li>
 *   <li>接管布局变化，根据屏幕方向调整预览缩放。</li>
 * </ul>
 */
public class PreviewTextureView extends TextureView {

    private static final String TAG = "KoPreviewTextureView";

    private int cameraWidth = 0;
    private int cameraHeight = 0;

    /**
     * Set through setSurfaceTextureListener and null until then. While it is null, events are
     * handled only internally.
     */
    private SurfaceTextureListener clientListener;

    private final SurfaceTextureListener internalListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            applyCorrection("available");
            if (clientListener != null) {
                clientListener.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            applyCorrection("sizeChanged");
            if (clientListener != null) {
                clientListener.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (clientListener != null) {
                return clientListener.onSurfaceTextureDestroyed(surface);
            }
            // With no client listener, returning true lets the TextureView release the
            // SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (clientListener != null) {
                clientListener.onSurfaceTextureUpdated(surface);
            }
        }
    };

    public PreviewTextureView(Context context) {
        super(context);
        init();
    }

    public PreviewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Installed from every constructor, so the correction runs even if the client never sets a
        // listener.
        super.setSurfaceTextureListener(internalListener);
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        // Keeps the client's listener here instead of handing it to the base class. Re-registering
        // the internal listener keeps it as the real one, and it forwards events to the client.
        this.clientListener = listener;
        super.setSurfaceTextureListener(internalListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout resizes can arrive before the SurfaceTexture exists. In that case applyCorrection
        // skips the buffer step but still sets the transform.
        applyCorrection("onSizeChanged");
    }

    /**
     * 设置相机原始输出尺寸。
     *
     * @param cameraW 相机横向像素
     * @param cameraH 相机纵向像素
     */
    public void setCameraPreviewSize(int cameraW, int cameraH) {
        // Non-positive sizes are rejected and the previous size is kept, so the scale divisions
        // never use a zero camera dimension.
        if (cameraW > 0 && cameraH > 0) {
            this.cameraWidth = cameraW;
            this.cameraHeight = cameraH;
            applyCorrection("setCameraPreviewSize");
        } else {
            Log.e(TAG, "[setCameraPreviewSize]ERR: width or height must be positive.");
        }
    }

    /**
     * 旧命名，等同于 {@link #setCameraPreviewSize(int, int)}。
     *
     * @param cameraW 相机横向像素
     * @param cameraH 相机纵向像素
     */
    @Deprecated
    public void setAspectRation(int cameraW, int cameraH) {
        setCameraPreviewSize(cameraW, cameraH);
    }

    private void applyCorrection(String from) {
        // Nothing is done until a camera size is set.
        if (cameraWidth <= 0 || cameraHeight <= 0) {
            return;
        }

        // 1. 缓冲区尺寸设为相机输出尺寸。
        SurfaceTexture st = getSurfaceTexture();
        // The buffer size is skipped when the surface is absent or released, but the transform
        // below is still computed.
        if (st != null && !st.isReleased()) {
            st.setDefaultBufferSize(cameraWidth, cameraHeight);
        }

        int vw = getWidth();
        int vh = getHeight();
        // Before layout the view measures 0 by 0. The next onSizeChanged call repeats the
        // correction once real dimensions exist.
        if (vw == 0 || vh == 0) {
            Log.i(TAG, "[applyCorrection] skip transform, view=0 from=" + from);
            return;
        }

        // 2. 构造矩阵：视图映射到宽高互换的相机矩形，再按旋转方向统一缩放。
        RectF viewRect = new RectF(0, 0, vw, vh);
        float cx = viewRect.centerX();
        float cy = viewRect.centerY();
        // Width and height are swapped. For example, a 1280x720 camera gives a 720x1280 rectangle,
        // which the offset then centres on the view's centre.
        RectF texRect = new RectF(0, 0, cameraHeight, cameraWidth);
        texRect.offset(cx - texRect.centerX(), cy - texRect.centerY());

        Matrix m = new Matrix();
        // FILL scales each axis independently. A 1080x2000 view mapped onto 720x1280 scales x by
        // 0.667 and y by 0.64.
        m.setRectToRect(viewRect, texRect, Matrix.ScaleToFit.FILL);

        int rot = getDisplayRotation();
        float scale;
        // 旋转 90/270 时取较小比例，否则取较大比例。
        if (rot == Surface.ROTATION_90 || rot == Surface.ROTATION_270) {
            scale = Math.min(vh / (float) cameraWidth, vw / (float) cameraHeight);
        } else {
            scale = Math.max(vh / (float) cameraWidth, vw / (float) cameraHeight);
        }
        // Scaling about the view centre keeps the centred rectangle from shifting.
        m.postScale(scale, scale, cx, cy);

        setTransform(m);
        Log.i(TAG, "[applyCorrection] from=" + from
                + " camera=" + cameraWidth + "x" + cameraHeight
                + " view=" + vw + "x" + vh
                + " rotation=" + rot
                + " scale=" + scale
                + " texture=" + (st != null && !st.isReleased()));
    }

    private int getDisplayRotation() {
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 从 View 直接取 Display。
            display = getDisplay();
        } else {
            // Below Android 11 the rotation is read from the default display obtained through
            // WindowManager.
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            display = wm != null ? wm.getDefaultDisplay() : null;
        }
        if (display != null) {
            return display.getRotation();
        }
        // A missing display, such as a detached view on Android 11 and later, counts as ROTATION_0
        // and so takes the max-scale branch.
        return Surface.ROTATION_0;
    }
}

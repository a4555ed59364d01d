/*
 * Every hex value below follows one naming pattern. In the role sections, the leading letter marks
 * the algorithm family: D for TDES keys, E for AES keys, F for SM4 keys, and A, B and C for the
 * matching data. The last digit marks the role: TMK ends in 2, TPK in 3, TAK in 4, TDK in 5, TEK
 * in 6, TIK in 7 and TTK data in 9.
 */
package com.pelvelin.sdk.demo.constant

/**
 * Key related constants: plaintext keys, TR-31 key blocks, KCVs and test data
 * for TDES, AES and SM4, DUKPT initial keys with their KSNs, and an RSA key pair.
 */

object KeyConstant {

    // ========================================
    // TLK
    // ========================================
    const val TLK_DATA = "10000000000000000000000000000001"

    // ========================================
    // TAK
    // ========================================

    // TDES TAK
    const val TAK_TDES_KCV = "9F9FCACF0DDE36A2"
    /**
     * It has 32 hex digits, so 16 bytes, the size of a double-length TDES key, and it is named as
     * the plaintext counterpart of the key block that follows.
     */
    const val TAK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000004"
    /**
     * The first 16 characters form the TR-31 header. The version letter B is followed by a
     * four-digit total length, 0080, which matches the 80 characters of the whole string. Any edit
     * to the block has to keep that count true.
     */
    const val TAK_TDES_TR31_KEY_BLOCK =
        "B0080K0TB00E0000264E10AF002B01DA5086497CE9E9DC271BC814FB4B093FA9E1242B2EEF10933D"
    /**
     * It shares the role digit 4 with the TAK plaintext key but starts with A instead of D, so it
     * is a separate value and not the key itself.
     */
    const val TAK_TDES_DATA = "A0000000000000000000000000000004"

    // AES TAK
    const val TAK_AES_KCV = "6d3125C185E55F1F"
    /**
     * At 32 hex digits this is a 128-bit AES key, the same width as the TDES plaintext key above.
     * The two differ only in the leading letter.
     */
    const val TAK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000004"
    /**
     * Version D blocks are longer for the same 16-byte key. The length field 0112 matches the 112
     * characters here. The header differs from the TDES one only in the version, the length and
     * the algorithm character, A instead of T.
     */
    const val TAK_AES_TR31_KEY_BLOCK =
        "D0112K0AB00E000024A9A947F290664F3BBB59D84AFD57790F90B99BD8CFD10C6165E78108D8C4E648EF6C9318D63E54CD43C3FE7279E903"
    const val TAK_AES_DATA = "B0000000000000000000000000000004"

    // SM4 TAK
    const val TAK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000004"
    const val TAK_SM4_TR31_KEY_BLOCK = ""
    const val TAK_SM4_DATA = "C0000000000000000000000000000004"

    // ========================================
    // TMK
    // ========================================

    // TDES TMK
    const val TMK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000002"
    /**
     * This uses the same 80-character TDES block layout as the TAK block. Only the part after the
     * 16-character header differs.
     */
    const val TMK_TDES_TR31_KEY_BLOCK =
        "B0080K0TB00E00009458768C9992839EA81A6498211A73EC8F74A5729EBC2215AEEA1C43CA33BE1E"
    const val TMK_TDES_DATA = "A0000000000000000000000000000002"

    // AES TMK
    const val TMK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000002"
    /**
     * The length field 0112 again equals the string length, as for every AES block in this object.
     */
    const val TMK_AES_TR31_KEY_BLOCK =
        "D0112K0AB00E00001419327855E2CF2B40A34C627B0D3422402210D9A1F46A4249BEDEE87849264EB7FC7B6CFA8AEC384DA2FDDA0E8706CE"
    const val TMK_AES_DATA = "B0000000000000000000000000000002"

    // SM4 TMK
    const val TMK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000002"
    const val TMK_SM4_TR31_KEY_BLOCK = ""
    const val TMK_SM4_DATA = "C0000000000000000000000000000002"

    // ========================================
    // TPK
    // ========================================

    // TDES TPK
    const val TPK_TDES_KCV = "50E0591FB67971E8"
    /**
     * This follows the TDES pattern with role digit 3.
     */
    const val TPK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000003"
    const val TPK_TDES_TR31_KEY_BLOCK =
        "B0080K0TB00E00006C66E97B062162AC47A89677611DF31DE915AEACD4F33D459EF1BCA85C7EE446"
    const val TPK_TDES_DATA = "A0000000000000000000000000000003"

    // AES TPK
    const val TPK_AES_KCV = "5FF25734752947B6"
    const val TPK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000003"
    /**
     * This is a 112-character AES block with the same header as the other AES blocks of this size.
     */
    const val TPK_AES_TR31_KEY_BLOCK =
        "D0112K0AB00E0000EA7DCD4A4DB460D8BB9939830AFCE5AD11DA19090B169E8C8844CC668ACFDC428CD0B6778ACFBF58679A68160F086D33"
    const val TPK_AES_DATA = "B0000000000000000000000000000003"

    // SM4 TPK
    const val TPK_SM4_KCV = "D682B041D2D9E223"
    /**
     * SM4 uses 128-bit keys, which matches the 32 hex digits here.
     */
    const val TPK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000003"
    const val TPK_SM4_TR31_KEY_BLOCK = ""
    const val TPK_SM4_DATA = "C0000000000000000000000000000003"

    // ========================================
    // TDK
    // ========================================

    // TDES TDK
    const val TDK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000005"
    /**
     * This is the TDK plaintext key with role digit 5.
     */
    const val TDK_TDES_TR31_KEY_BLOCK =
        "B0080K0TB00E000032B06986A63B83D8D7C20BE1A0BB7653A8140ED6228562AF2DC329245A0E5935"
    const val TDK_TDES_DATA = "A0000000000000000000000000000005"

    // AES TDK
    const val TDK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000005"
    const val TDK_AES_TR31_KEY_BLOCK =
        "D0112K0AB00E000017C64A51D650FFB721F9CE8635C690D2529AEDF25795CA40C756FBEB9462F84FA48029D8DDF45A1A19C76286752CC32A"
    const val TDK_AES_DATA = "B0000000000000000000000000000005"

    // SM4 TDK
    const val TDK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000005"
    const val TDK_SM4_TR31_KEY_BLOCK = ""
    const val TDK_SM4_DATA = "C0000000000000000000000000000005"

    // ========================================
    // TEK
    // ========================================

    // TDES TEK
    const val TEK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000006"
    /**
     * This 80-character TDES block shares its header with the other non-TIK TDES blocks.
     */
    const val TEK_TDES_TR31_KEY_BLOCK =
        "B0080K0TB00E0000D939B33BC8CF2F138545BE5AE8F45A170BBC78C6858D43047F8629D1D2F7872E"
    const val TEK_TDES_DATA = "A0000000000000000000000000000006"

    // AES TEK
    const val TEK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000006"
    const val TEK_AES_TR31_KEY_BLOCK =
        "D0112K0AB00E000014927B3DF815928FB0FA6499A3DF0BD8B594F54672A6A90D74628E6707BA1D7A6603A2670C01E88EF811372377F86E98"
    const val TEK_AES_DATA = "B0000000000000000000000000000006"

    // SM4 TEK
    const val TEK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000006"
    const val TEK_SM4_TR31_KEY_BLOCK = ""
    const val TEK_SM4_DATA = "C0000000000000000000000000000006"

    // ========================================
    // TIK
    // ========================================

    // TDES TIK
    const val TIK_TDES_TR31_PLAIN_KEY = "D0000000000000000000000000000007"
    /**
     * The header declares 0104 characters, which matches this string. It is longer than the
     * 80-character TDES blocks above because extra header content sits between the first 16
     * characters and the protected part, although the plaintext key is the same size.
     */
    const val TIK_TDES_TR31_KEY_BLOCK =
        "B0104B1TN0000100KS18D000000000000000000122F8F1170F6F083FC988754CF1B8C1441401668AE9033298C3638C5E1FE24AAA"

    // AES TIK
    const val TIK_AES_TR31_PLAIN_KEY = "E0000000000000000000000000000007"
    /**
     * Its length field is 0160 and the string is 160 characters long. As with the TDES TIK block,
     * the extra header content is what makes it longer than the 112-character AES blocks.
     */
    const val TIK_AES_TR31_KEY_BLOCK =
        "D0160B1AN00N0200KS1CE00000000000000000000001PB140000000000000000BB574E4002A9E2848F5868F5DB6D95772DD69EB4840C45ED6DF80BC5004A8A7B1D85F9B30D7FFC01B220887134742443"

    // SM4 TIK
    const val TIK_SM4_TR31_PLAIN_KEY = "F0000000000000000000000000000007"
    const val TIK_SM4_TR31_KEY_BLOCK = ""

    // ========================================
    // TTK
    // ========================================
    const val TTK_TDES_DATA = "A0000000000000000000000000000009"

    // AES TTK
    const val TTK_AES_DATA = "B0000000000000000000000000000009"

    // SM4 TTK
    const val TTK_SM4_DATA = "C0000000000000000000000000000009"

    // ========================================
    // DUKPT TDES - Initial Key (TIK) with KSN and KCV
    // ========================================
    const val DUKPT_3DES_TIK_KSN = "10000000000000000001"
    /**
     * A TDES DUKPT initial key is 16 bytes, written as 32 hex digits. It pairs with the
     * 20-hex-digit, 10-byte KSN above it.
     */
    const val DUKPT_3DES_TIK = "F0000000000000000000000000000001"
    /**
     * Like every KCV in this object, it is 16 hex digits long.
     */
    const val DUKPT_3DES_TIK_KCV = "B2BF4A3FC1D3C12D"

    // ========================================
    // DUKPT AES - Initial Key (TIK) 128/192/256 bit
    // ========================================
    const val DUKPT_AES_TIK_128_KSN = "128000000000000000000001"
    /**
     * AES DUKPT KSNs are 24 hex digits, which is 12 bytes. That is two bytes longer than the TDES
     * KSN, so code that handles both has to accept both widths.
     */
    const val DUKPT_AES_TIK_128 = "F0000000000000000000000000000128"
    const val DUKPT_AES_TIK_128_KCV = "4350A993EB557FB2"

    const val DUKPT_AES_TIK_192_KSN = "192000000000000000000001"
    /**
     * Key strings hold two hex digits per byte. A 192-bit key therefore takes 48 digits and a
     * 256-bit key takes 64.
     */
    const val DUKPT_AES_TIK_192 = "F00000000000000000000000000000000000000000000192"
    const val DUKPT_AES_TIK_192_KCV = "01818056BDECDAD5"

    const val DUKPT_AES_TIK_256_KSN = "256000000000000000000001"
    /**
     * Its KSN and KCV follow the same widths as the 128 and 192-bit entries. Only the key length
     * grows.
     */
    const val DUKPT_AES_TIK_256 = "F000000000000000000000000000000000000000000000000000000000000256"
    /**
     * Each AES key size has its own KCV, so the right one has to be picked to match the key length
     * in use.
     */
    const val DUKPT_AES_TIK_256_KCV = "D7B4351023200597"

    // ========================================
    // RSA Key Pair
    // ========================================

    // RSA public key modulus
    const val RSA_PUBLIC_KEY_MODULES =
        "95AD7B0FB7678BE9708CB80A2F37E689DDF1DBABED94D22E424E5895EC70B9B51DCD3904AC5671053BC4779CD0CAF97A45B32882F473B75F361FCFB4E86266AE11BC0DEE9A9F60116685D2D0EED40BB7A995204452EC1E94D29B34EE358A5606BF5686737FF6FD22FE54082244BA2C653EFE61BB670B73B57AA33D26E630B90F"

    // RSA public key exponent
    const val RSA_PUBLIC_KEY_EXPONENT =
        "010001"

    // RSA private key modulus
    const val RSA_PRIVATE_KEY_MODULES =
        "B9A5AC643C2EE64FF56ACBE9757CFA86B1868F7CD1ADA793BD52760134AEC9351EA63B1FDDBA8E266A4764AF2EBD0A129D55F4CD310DD35BFBED4474B183079E4679BAF1062C5ED4E07E213F78589D83D00E4BD818D3CD9C3C1931AFF929DFB85516E15D7D6E5D66F7E69CCB80EE404E37EF7FC80E26E3A358BCD842E79FD647"

    // RSA private key exponent
    const val RSA_PRIVATE_KEY_EXPONENT =
        "5B88E206AC1BEDC827F807E1ACE1B9FED6A243B666062AF5AFE7EC322D012F49273B0C34EA9534C8A127616FF4EA1580D71DCE2DAC0DA694989344E90AAB5201F37534AC0AB82A7A74BD0CC42DA897702AA254ADE921C90B22F30A64DB0712AE5DD81A0D6679D20D0EA4E15824B44FF4EA6FF32F2196D13D21BC30E97481D23D"

}

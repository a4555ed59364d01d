/*
 * Holds the terminal settings for one card application and turns them into BER-TLV bytes or reads
 * them back. Callers fill the fields through the setters or through decode, then call encode to
 * get one DF01 element whose value is the inner TLV list. decode changes only the fields whose
 * tags appear in its input and keeps the rest, so one object can take several updates in turn. The
 * string constants are the hex tags, shared by both directions.
 */
package com.tordedex.financial.util.emv.tlv;

/**
 * PosEmvAidTlvGenerate AID类
 */

public class PosEmvAidTlvGenerate {
    /**
     * Raw values for tags 9F05, 9F06 and 9F07. A null field is left out of encode, and decode
     * replaces the field with the parsed bytes when the tag is present.
     */
    private byte[] TACDefault;
    private byte[] TACDenial;
    private byte[] TACOnline;

    private byte[] dDOL;         // Default Dynamic Data Authentication Data Object List
    private byte[] tDOL;        // Default Transaction Certificate Data Object List

    private int floorLimit;             // Terminal Floor Limit
    private int thresholdValue;             // Threshold Value for Biased Random Selection
    private int targetPercentage;          // Target Percentage for Random Selection
    /**
     * Sent under 9F0D. Like every int field it starts at 0, and encode always writes it, even if
     * it was never set.
     */
    private int maxTargetPercentage;

    /**
     * Contactless limits sent under 9F0E to 9F11. Zero is written as a real value, because encode
     * has no way to leave out an int field.
     */
    private int contactlessTransLimit;
    private int contactlessCVMLimit;
    private int contactlessFloorLimit;
    private int contactlessDynamicLimit;

    /**
     * Hex tag strings passed to BerTag. encode and decode both use these, so changing one changes
     * the format in both directions at once.
     */
    private static final String TAG_AID_MODIFY = "DF01";
    private static final String TAC_DEFAULT = "9F05";
    private static final String TAC_DENIAL = "9F06";
    private static final String TAC_ONLINE = "9F07";
    private static final String DEFAULT_DDOL = "9F08";
    private static final String DEFAULT_TDOL = "9F09";
    private static final String FLOOR_LIMIT = "9F0A";
    private static final String THRESHOLD_VALUE = "9F0B";
    private static final String TARGET_PERCENTAGE = "9F0C";
    private static final String MAX_TARGET_PERCENTAGE = "9F0D";
    private static final String CONTACTLESS_LIMIT = "9F0E";
    private static final String CONTACTLESS_CVM_LIMIT = "9F0F";
    private static final String CONTACTLESS_FLOOR_LIMIT = "9F10";
    private static final String CONTACTLESS_DYNAMIC_LIMIT = "9F11";

    /**
     * Every array starts null and every int starts at 0, so encode on a new object emits only the
     * eight int tags inside DF01.
     */
    public PosEmvAidTlvGenerate() {
    }

    /**
     * Builds the inner list in a fixed order: byte fields first, then the risk ints, then the
     * contactless ints. It then wraps that list. The result is always a single DF01 element, never
     * the bare list. Each call uses new builders, so the same state always gives the same bytes.
     */
    public byte[] encode() {
        BerTlvBuilder builder = new BerTlvBuilder();
        // Only non-null arrays are written. A null field produces no tag at all.
        if (TACDefault != null) {
            builder.addBytes(new BerTag(TAC_DEFAULT), TACDefault);
        }
        if (TACDenial != null) {
            builder.addBytes(new BerTag(TAC_DENIAL), TACDenial);
        }
        if (TACOnline != null) {
            builder.addBytes(new BerTag(TAC_ONLINE), TACOnline);
        }
        if (dDOL != null) {
            builder.addBytes(new BerTag(DEFAULT_DDOL), dDOL);
        }
        if (tDOL != null) {
            builder.addBytes(new BerTag(DEFAULT_TDOL), tDOL);
        }

        // Ints have no absent state, so these tags are written on every call. BerTlvBuilder.addInt
        // decides how the value is encoded.
        builder.addInt(new BerTag(FLOOR_LIMIT), floorLimit);
        builder.addInt(new BerTag(THRESHOLD_VALUE), thresholdValue);
        builder.addInt(new BerTag(TARGET_PERCENTAGE), targetPercentage);
        builder.addInt(new BerTag(MAX_TARGET_PERCENTAGE), maxTargetPercentage);

        builder.addInt(new BerTag(CONTACTLESS_LIMIT), contactlessTransLimit);
        builder.addInt(new BerTag(CONTACTLESS_CVM_LIMIT), contactlessCVMLimit);
        builder.addInt(new BerTag(CONTACTLESS_FLOOR_LIMIT), contactlessFloorLimit);
        builder.addInt(new BerTag(CONTACTLESS_DYNAMIC_LIMIT), contactlessDynamicLimit);

        // Wrap all AID fields in a single DF01 container
        BerTlvBuilder reBuilder = new BerTlvBuilder();
        // The inner list is built first so its full bytes exist before they become the value of
        // the DF01 wrapper.
        byte[] value = builder.buildArray();
        reBuilder.addBytes(new BerTag(TAG_AID_MODIFY), value);
        return reBuilder.buildArray();
    }

    /**
     * Updates the object in place. Each tag that find returns replaces its field, and a missing
     * tag leaves the current value alone. Nothing is returned, so the caller can't tell which
     * fields changed.
     */
    public void decode(byte[] tlvData) {
        // 获取新值
        BerTlvParser parser = new BerTlvParser();
        // Parsing finishes before any field is assigned, so an exception from the parser leaves
        // the object unchanged.
        BerTlvs modifyTlvs = parser.parse(tlvData);

        // 拿出字段更新
        BerTlv tempTlv = modifyTlvs.find(new BerTag(TAC_DEFAULT));
        // The array from getBytesValue is stored as returned, without being copied here.
        if (tempTlv != null) {
            TACDefault = tempTlv.getBytesValue();
        }
        tempTlv = modifyTlvs.find(new BerTag(TAC_DENIAL));
        if (tempTlv != null) {
            TACDenial = tempTlv.getBytesValue();
        }
        tempTlv = modifyTlvs.find(new BerTag(TAC_ONLINE));
        if (tempTlv != null) {
            TACOnline = tempTlv.getBytesValue();
        }
        tempTlv = modifyTlvs.find(new BerTag(DEFAULT_DDOL));
        if (tempTlv != null) {
            dDOL = tempTlv.getBytesValue();
        }
        tempTlv = modifyTlvs.find(new BerTag(DEFAULT_TDOL));
        if (tempTlv != null) {
            tDOL = tempTlv.getBytesValue();
        }

        // Int fields take the value's hex text and pass it to Integer.parseInt in base 10. For
        // example, hex text "0100" becomes 100. Text with A to F throws NumberFormatException, and
        // any fields assigned earlier in this call keep their new values.
        tempTlv = modifyTlvs.find(new BerTag(FLOOR_LIMIT));
        if (tempTlv != null) {
            floorLimit = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(THRESHOLD_VALUE));
        if (tempTlv != null) {
            thresholdValue = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(TARGET_PERCENTAGE));
        if (tempTlv != null) {
            targetPercentage = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(MAX_TARGET_PERCENTAGE));
        if (tempTlv != null) {
            maxTargetPercentage = Integer.parseInt(tempTlv.getHexValue());
        }

        // The contactless limits follow the same rule: a missing tag keeps the value from an
        // earlier decode or setter.
        tempTlv = modifyTlvs.find(new BerTag(CONTACTLESS_LIMIT));
        if (tempTlv != null) {
            contactlessTransLimit = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(CONTACTLESS_CVM_LIMIT));
        if (tempTlv != null) {
            contactlessCVMLimit = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(CONTACTLESS_FLOOR_LIMIT));
        if (tempTlv != null) {
            contactlessFloorLimit = Integer.parseInt(tempTlv.getHexValue());
        }
        tempTlv = modifyTlvs.find(new BerTag(CONTACTLESS_DYNAMIC_LIMIT));
        if (tempTlv != null) {
            contactlessDynamicLimit = Integer.parseInt(tempTlv.getHexValue());
        }
    }

    /**
     * Getters return the stored array itself, not a copy, so changing it changes what the next
     * encode writes.
     */
    public byte[] getTACDefault() {
        return TACDefault;
    }

    /**
     * Setters keep the caller's array reference. Passing null removes the tag from the next encode
     * output.
     */
    public void setTACDefault(byte[] TACDefault) {
        this.TACDefault = TACDefault;
    }

    public byte[] getTACDenial() {
        return TACDenial;
    }

    public void setTACDenial(byte[] TACDenial) {
        this.TACDenial = TACDenial;
    }

    public byte[] getTACOnline() {
        return TACOnline;
    }

    public void setTACOnline(byte[] TACOnline) {
        this.TACOnline = TACOnline;
    }

    public byte[] getdDOL() {
        return dDOL;
    }

    public void setdDOL(byte[] dDOL) {
        this.dDOL = dDOL;
    }

    public byte[] gettDOL() {
        return tDOL;
    }

    public void settDOL(byte[] tDOL) {
        this.tDOL = tDOL;
    }

    /**
     * Int setters accept any int, including negative ones. No range is checked before encode
     * writes the value.
     */
    public int getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(int floorLimit) {
        this.floorLimit = floorLimit;
    }

    public int getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(int thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public int getTargetPercentage() {
        return targetPercentage;
    }

    public void setTargetPercentage(int targetPercentage) {
        this.targetPercentage = targetPercentage;
    }

    public int getMaxTargetPercentage() {
        return maxTargetPercentage;
    }

    public void setMaxTargetPercentage(int maxTargetPercentage) {
        this.maxTargetPercentage = maxTargetPercentage;
    }

    public int getContactlessTransLimit() {
        return contactlessTransLimit;
    }

    public void setContactlessTransLimit(int contactlessTransLimit) {
        this.contactlessTransLimit = contactlessTransLimit;
    }

    public int getContactlessCVMLimit() {
        return contactlessCVMLimit;
    }

    public void setContactlessCVMLimit(int contactlessCVMLimit) {
        this.contactlessCVMLimit = contactlessCVMLimit;
    }

    public int getContactlessFloorLimit() {
        return contactlessFloorLimit;
    }

    public void setContactlessFloorLimit(int contactlessFloorLimit) {
        this.contactlessFloorLimit = contactlessFloorLimit;
    }

    public int getContactlessDynamicLimit() {
        return contactlessDynamicLimit;
    }

    public void setContactlessDynamicLimit(int contactlessDynamicLimit) {
        this.contactlessDynamicLimit = contactlessDynamicLimit;
    }
}

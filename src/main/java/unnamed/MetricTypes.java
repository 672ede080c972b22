/*
 * Static registry of 88 message types, filled once by the class initializer and searched by each
 * type's number field. findTypeByCode wraps one field of the matching type in a
 * CapabilityDescriptor. copyTypeByCode returns a new MessageType built from the matching entry.
 * When nothing matches, both return a placeholder named "unknown" instead of null. Both lookups
 * scan the whole array linearly, so cost grows with the table size.
 */
package unnamed;

public abstract class MetricTypes {
    /**
     * The array length, the slots filled below and the bound of 88 in both loops must change
     * together, because an unset slot would throw a NullPointerException on .number during a scan.
     * An entry's index is only its scan position: lookups match on the entry's number field, not
     * on where it sits.
     */
    public static final MessageType[] TYPES = new MessageType[88];

    static {
        TYPES[0] = MessageEntry0.TYPE;
        TYPES[1] = MessageEntry1.TYPE;
        TYPES[2] = MessageEntry2.TYPE;
        TYPES[3] = MessageEntry3.TYPE;
        TYPES[4] = MessageEntry4.TYPE;
        TYPES[5] = CapabilityType.CAPABILITIES;
        TYPES[6] = MessageEntry6.TYPE;
        TYPES[7] = MessageEntry7.TYPE;
        TYPES[8] = MessageEntry8.TYPE;
        TYPES[9] = MessageEntry9.TYPE;
        TYPES[10] = MessageEntry10.TYPE;
        TYPES[11] = HrmProfileType.hrmProfile;
        TYPES[12] = MessageEntry12.TYPE;
        TYPES[13] = MessageEntry13.TYPE;
        TYPES[14] = MessageEntry14.TYPE;
        TYPES[15] = MessageEntry15.TYPE;
        TYPES[16] = MessageEntry16.TYPE;
        TYPES[17] = ZonesTargetConfig.ZONES_TARGET;
        TYPES[18] = MessageEntry18.TYPE;
        TYPES[19] = MessageEntry19.TYPE;
        TYPES[20] = MessageEntry20.TYPE;
        TYPES[21] = MessageEntry21.TYPE;
        TYPES[22] = MessageEntry22.TYPE;
        TYPES[23] = MessageEntry23.TYPE;
        TYPES[24] = MessageEntry24.TYPE;
        TYPES[25] = MessageEntry25.TYPE;
        TYPES[26] = MessageEntry26.TYPE;
        TYPES[27] = MessageEntry27.TYPE;
        TYPES[28] = MessageEntry28.TYPE;
        TYPES[29] = MessageEntry29.TYPE;
        TYPES[30] = MessageEntry30.TYPE;
        TYPES[31] = MessageEntry31.TYPE;
        TYPES[32] = MessageEntry32.TYPE;
        TYPES[33] = MessageEntry33.TYPE;
        TYPES[34] = MessageEntry34.TYPE;
        TYPES[35] = MessageEntry35.TYPE;
        TYPES[36] = MessageEntry36.TYPE;
        TYPES[37] = MessageEntry37.TYPE;
        TYPES[38] = MessageEntry38.TYPE;
        TYPES[39] = MessageEntry39.TYPE;
        TYPES[40] = MessageEntry40.TYPE;
        TYPES[41] = MessageEntry41.TYPE;
        TYPES[42] = MessageEntry42.TYPE;
        TYPES[43] = MessageEntry43.TYPE;
        TYPES[44] = MessageEntry44.TYPE;
        TYPES[45] = MessageEntry45.TYPE;
        TYPES[46] = MessageEntry46.TYPE;
        TYPES[47] = MessageEntry47.TYPE;
        TYPES[48] = MessageEntry48.TYPE;
        TYPES[49] = MessageEntry49.TYPE;
        TYPES[50] = VideoSpec.VIDEO;
        TYPES[51] = MessageEntry51.TYPE;
        TYPES[52] = VideoDescriptionType.videoDescriptionType;
        TYPES[53] = MessageEntry53.TYPE;
        TYPES[54] = MessageEntry54.TYPE;
        TYPES[55] = MessageEntry55.TYPE;
        TYPES[56] = MessageEntry56.TYPE;
        TYPES[57] = MessageEntry57.TYPE;
        TYPES[58] = MessageEntry58.TYPE;
        TYPES[59] = MessageEntry59.TYPE;
        TYPES[60] = MessageEntry60.TYPE;
        TYPES[61] = MessageEntry61.TYPE;
        TYPES[62] = MessageEntry62.TYPE;
        TYPES[63] = MessageEntry63.TYPE;
        TYPES[64] = MessageEntry64.TYPE;
        TYPES[65] = MessageEntry65.TYPE;
        TYPES[66] = MessageEntry66.TYPE;
        TYPES[67] = MessageEntry67.TYPE;
        TYPES[68] = MessageEntry68.TYPE;
        TYPES[69] = MessageEntry69.TYPE;
        TYPES[70] = MessageEntry70.TYPE;
        TYPES[71] = MessageEntry71.TYPE;
        TYPES[72] = MessageEntry72.TYPE;
        TYPES[73] = MessageEntry73.TYPE;
        TYPES[74] = MessageEntry74.TYPE;
        TYPES[75] = MessageEntry75.TYPE;
        TYPES[76] = MessageEntry76.TYPE;
        TYPES[77] = StressLevelKeys.STRESS_LEVEL;
        TYPES[78] = MessageEntry78.TYPE;
        TYPES[79] = AntChannelConfig.ANT_CHANNEL_ID_TYPE;
        TYPES[80] = MessageEntry80.TYPE;
        TYPES[81] = MessageEntry81.TYPE;
        TYPES[82] = MessageEntry82.TYPE;
        TYPES[83] = MessageEntry83.TYPE;
        TYPES[84] = MessageEntry84.TYPE;
        TYPES[85] = MessageEntry85.TYPE;
        TYPES[86] = HrvType.HRV;
        TYPES[87] = MessageEntry87.TYPE;
    }

    /**
     * i is matched against each type's number and i2 is passed to getField; if two entries share a
     * number, the one at the lower index wins. For example, findTypeByCode(999, 3) with no type
     * numbered 999 returns the "unknown" descriptor carrying 3, along with the fixed literal
     * values.
     */
    public static CapabilityDescriptor findTypeByCode(int i, int i2) {
        for (int i3 = 0; i3 < 88; i3++) {
            if (TYPES[i3].number == i) {
                return new CapabilityDescriptor(TYPES[i3].getField(i2));
            }
        }
        return new CapabilityDescriptor("unknown", i2, 0, 1.0d, 0.0d, "", false, 1);
    }

    /**
     * The result is always a newly constructed MessageType, and the array entry itself is never
     * returned. An unmatched number i yields a new MessageType named "unknown" that carries i.
     */
    public static MessageType copyTypeByCode(int i) {
        for (int i2 = 0; i2 < 88; i2++) {
            if (TYPES[i2].number == i) {
                return new MessageType(TYPES[i2]);
            }
        }
        return new MessageType("unknown", i);
    }
}

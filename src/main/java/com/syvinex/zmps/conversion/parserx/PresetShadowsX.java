/*
 * Applies one of twenty preset shadow styles to a DrawingEffects object. The static presetType map
 * turns a preset name such as "shdw3" into its numeric ID, and setPresetShadowProps switches on
 * that ID to set origin, scale and skew values along with shadowType 2. Eight presets leave the
 * effects untouched. The constructor only stores its inputs; nothing is written until
 * setPresetShadowProps is called.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetShadowEffect;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingEffects;

import java.util.HashMap;

class PresetShadowsX {
    private CTPresetShadowEffect prstShadow;

    private CTOuterShadowEffect outerShdw;

    private DrawingEffects dpShadowEffects;

    /**
     * Each ID equals the numeric suffix of the matching shdwN key in presetType.
     */
    public static final int ID_SHADOW_ONE = 1;

    public static final int ID_SHADOW_TWO = 2;

    public static final int ID_SHADOW_THREE = 3;

    public static final int ID_SHADOW_FOUR = 4;

    public static final int ID_SHADOW_FIVE = 5;

    public static final int ID_SHADOW_SIX = 6;

    public static final int ID_SHADOW_SEVEN = 7;

    public static final int ID_SHADOW_EIGHT = 8;

    public static final int ID_SHADOW_NINE = 9;

    public static final int ID_SHADOW_TEN = 10;

    public static final int ID_SHADOW_ELEVEN = 11;

    public static final int ID_SHADOW_TWELVE = 12;

    public static final int ID_SHADOW_THIRTEEN = 13;

    public static final int ID_SHADOW_FOURTEEN = 14;

    public static final int ID_SHADOW_FIFTEEN = 15;

    public static final int ID_SHADOW_SIXTEEN = 16;

    public static final int ID_SHADOW_SEVENTEEN = 17;

    public static final int ID_SHADOW_EIGHTEEN = 18;

    public static final int ID_SHADOW_NINETEEN = 19;

    public static final int ID_SHADOW_TWENTY = 20;

    PresetShadowsX(CTPresetShadowEffect prstShadow,
            DrawingEffects dpShadowEffects) {
        this.prstShadow = prstShadow;
        this.dpShadowEffects = dpShadowEffects;
    }

    /**
     * Filled once in the static block with exactly twenty entries, shdw1 to shdw20, and only read
     * afterwards.
     */
    private static final HashMap<String, Integer> presetType = new HashMap<String, Integer>(
            20);
    static {
        presetType.put("shdw1", new Integer(ID_SHADOW_ONE));
        presetType.put("shdw2", new Integer(ID_SHADOW_TWO));
        presetType.put("shdw3", new Integer(ID_SHADOW_THREE));
        presetType.put("shdw4", new Integer(ID_SHADOW_FOUR));
        presetType.put("shdw5", new Integer(ID_SHADOW_FIVE));
        presetType.put("shdw6", new Integer(ID_SHADOW_SIX));
        presetType.put("shdw7", new Integer(ID_SHADOW_SEVEN));
        presetType.put("shdw8", new Integer(ID_SHADOW_EIGHT));
        presetType.put("shdw9", new Integer(ID_SHADOW_NINE));
        presetType.put("shdw10", new Integer(ID_SHADOW_TEN));
        presetType.put("shdw11", new Integer(ID_SHADOW_ELEVEN));
        presetType.put("shdw12", new Integer(ID_SHADOW_TWELVE));
        presetType.put("shdw13", new Integer(ID_SHADOW_THIRTEEN));
        presetType.put("shdw14", new Integer(ID_SHADOW_FOURTEEN));
        presetType.put("shdw15", new Integer(ID_SHADOW_FIFTEEN));
        presetType.put("shdw16", new Integer(ID_SHADOW_SIXTEEN));
        presetType.put("shdw17", new Integer(ID_SHADOW_SEVENTEEN));
        presetType.put("shdw18", new Integer(ID_SHADOW_EIGHTEEN));
        presetType.put("shdw19", new Integer(ID_SHADOW_NINETEEN));
        presetType.put("shdw20", new Integer(ID_SHADOW_TWENTY));
    }

    void setPresetShadowProps() {
        // The switch unboxes id, so prst must name one of the twenty keys; every mapped ID has its
        // own case below.
        Integer id = presetType.get(prstShadow.prst.value());
        switch (id) {
        // These eight presets need no extra transform, so dpShadowEffects keeps whatever values it
        // already had.
        case ID_SHADOW_ONE:
        case ID_SHADOW_TWO:
        case ID_SHADOW_FIVE:
        case ID_SHADOW_SIX:
        case ID_SHADOW_THIRTEEN:
        case ID_SHADOW_FOURTEEN:
        case ID_SHADOW_SEVENTEEN:
        case ID_SHADOW_EIGHTEEN:
            break;

        // Half-height shadow with origin (0, 0.5) and a Y-to-X factor of tan(40.89°), about 0.866.
        case ID_SHADOW_THREE:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(40.89d)));
                // shadowType 2 is set in every case that changes the transform.
                dpShadowEffects.shadowType = 2;
            }
            break;

        // Same as shdw3 but with the angle negated, giving a factor of about -0.866.
        case ID_SHADOW_FOUR:
            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(-40.89d)));
                dpShadowEffects.shadowType = 2;
            }
            break;

        // A Y scale of -0.5 flips the shadow vertically as well as halving it; the skew matches
        // shdw3.
        case ID_SHADOW_SEVEN:
            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(-0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(40.89d)));

                dpShadowEffects.shadowType = 2;
            }
            break;
        // Flipped like shdw7, with the negative skew of shdw4.
        case ID_SHADOW_EIGHT:
            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(-0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(-40.89d)));

                dpShadowEffects.shadowType = 2;
            }
            break;
        // Scales both axes to 0.75 with the origin at (-0.5, -0.5) instead of (0, 0.5).
        case ID_SHADOW_NINE:

            {
                dpShadowEffects.setShadowOriginX(-0.5d);
                dpShadowEffects.setShadowOriginY(-0.5d);
                dpShadowEffects.setShadowScaleXToX(0.75d);
                dpShadowEffects.setShadowScaleYToY(0.75d);
                dpShadowEffects.shadowType = 2;
            }
            break;

        // Scales both axes to 1.25 with the origin at (0.5, 0.5).
        case ID_SHADOW_TEN:

            {
                dpShadowEffects.setShadowOriginX(0.5d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleXToX(1.25d);
                dpShadowEffects.setShadowScaleYToY(1.25d);
                dpShadowEffects.shadowType = 2;
            }
            break;

        // Sets the same four values as shdw3, only in a different order.
        case ID_SHADOW_ELEVEN:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(40.89d)));
                dpShadowEffects.setShadowScaleYToY(0.5d);
                dpShadowEffects.shadowType = 2;
            }
            break;
        // Same values as shdw4.
        case ID_SHADOW_TWELVE:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(-40.89d)));
                dpShadowEffects.setShadowScaleYToY(0.5d);
                dpShadowEffects.shadowType = 2;
            }
            break;
        // Same values as shdw7.
        case ID_SHADOW_FIFTEEN:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(40.89d)));
                dpShadowEffects.setShadowScaleYToY(-0.5d);

                dpShadowEffects.shadowType = 2;
            }
            break;

        // Same values as shdw8.
        case ID_SHADOW_SIXTEEN:
            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToX(Math.tan(Math
                        .toRadians(-40.89d)));
                dpShadowEffects.setShadowScaleYToY(-0.5d);

                dpShadowEffects.shadowType = 2;
            }
            break;
        // Halves the height about origin (0, 0.5) with no skew.
        case ID_SHADOW_NINETEEN:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(0.5d);
                dpShadowEffects.shadowType = 2;
            }
            break;
        // A Y scale of -1 mirrors the shadow at full height with no skew.
        case ID_SHADOW_TWENTY:

            {
                dpShadowEffects.setShadowOriginX(0d);
                dpShadowEffects.setShadowOriginY(0.5d);
                dpShadowEffects.setShadowScaleYToY(-1d);
                dpShadowEffects.shadowType = 2;
            }
            break;
        default:
            Log.logPrintf(1, "Preset shadow style not supported");
            break;
        }
    }

}

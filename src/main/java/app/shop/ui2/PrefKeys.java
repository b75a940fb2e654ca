/*
 * Defines forty-one shared constants, each a J0.e_2 created once during class initialization. Each
 * is built from an integer, a field of PrefValueKind, PrefScope or PrefFormat, and false. Callers
 * read the keys as static fields. The first access to any of them runs the static block, which
 * builds all forty-one in declaration order.
 */
package app.shop.ui2;

/**
 * Abstract and not instantiated in this code; it only holds the static fields.
 */
public abstract class PrefKeys {
    public static final J0.e_2 keyA;
    public static final J0.e_2 keyB;
    public static final J0.e_2 keyC;
    public static final J0.e_2 keyD;
    public static final J0.e_2 keyE;
    public static final J0.e_2 keyF;
    public static final J0.e_2 keyG;
    public static final J0.e_2 keyH;
    public static final J0.e_2 keyI;
    public static final J0.e_2 keyJ;
    public static final J0.e_2 keyK;
    public static final J0.e_2 keyL;
    public static final J0.e_2 keyM;
    public static final J0.e_2 keyN;
    public static final J0.e_2 keyO;
    public static final J0.e_2 keyP;
    public static final J0.e_2 keyQ;
    public static final J0.e_2 keyR;
    public static final J0.e_2 keyS;
    /**
     * keyT2 sits between keyS and keyU in place of a keyT, and is built from PrefScope.prefKeyT2.
     */
    public static final J0.e_2 keyT2;
    public static final J0.e_2 keyU;
    public static final J0.e_2 keyV;
    public static final J0.e_2 keyW;
    public static final J0.e_2 keyX;
    public static final J0.e_2 keyY;
    public static final J0.e_2 keyZ;
    public static final J0.e_2 keyAa;
    public static final J0.e_2 keyAb;
    public static final J0.e_2 keyAc;
    public static final J0.e_2 keyAd;
    public static final J0.e_2 keyAe;
    public static final J0.e_2 keyAf;
    public static final J0.e_2 keyAg;
    public static final J0.e_2 keyAh;
    public static final J0.e_2 keyAi;
    public static final J0.e_2 keyAj;
    public static final J0.e_2 keyAk;
    public static final J0.e_2 keyAl;
    public static final J0.e_2 keyAm;
    public static final J0.e_2 keyAn;
    public static final J0.e_2 keyAo;

    static {
        // Each final field must be assigned exactly once in this block, so adding a key means a
        // declaration above and a line here. The integer and the holder field are passed through
        // unchanged, and the third argument is false for all forty-one keys.
        keyA = new J0.e_2(-1704734317, PrefValueKind.prefKeyA, false);
        keyB = new J0.e_2(-1941352142, PrefValueKind.prefKeyB, false);
        keyC = new J0.e_2(-990053048, PrefScope.prefKeyC, false);
        keyD = new J0.e_2(419297005, PrefScope.prefKeyD, false);
        keyE = new J0.e_2(147073647, PrefScope.prefKeyE, false);
        keyF = new J0.e_2(1278008582, PrefScope.prefKeyF, false);
        keyG = new J0.e_2(1514178405, PrefScope.prefKeyG, false);
        keyH = new J0.e_2(1884344591, PrefScope.prefKeyH, false);
        keyI = new J0.e_2(1233240916, PrefScope.prefKeyI, false);
        // The holder varies per key: fourteen keys read PrefScope, fourteen read PrefFormat and
        // thirteen read PrefValueKind, so check a key's own line before moving or copying it.
        keyJ = new J0.e_2(-1164746922, PrefFormat.prefKeyJ, false);
        keyK = new J0.e_2(2145767899, PrefValueKind.prefKeyK, false);
        keyL = new J0.e_2(-1200709668, PrefValueKind.prefKeyL, false);
        keyM = new J0.e_2(-1158528852, PrefValueKind.prefKeyM, false);
        keyN = new J0.e_2(-615762949, PrefValueKind.prefKeyN, false);
        keyO = new J0.e_2(1212162659, PrefValueKind.prefKeyO, false);
        keyP = new J0.e_2(-1175814670, PrefValueKind.prefKeyP, false);
        keyQ = new J0.e_2(-1545712650, PrefFormat.prefKeyQ, false);
        keyR = new J0.e_2(-1415848072, PrefFormat.prefKeyR, false);
        keyS = new J0.e_2(688856253, PrefValueKind.prefKeyS, false);
        keyT2 = new J0.e_2(-700046533, PrefScope.prefKeyT2, false);
        keyU = new J0.e_2(-2022376677, PrefFormat.prefKeyU, false);
        keyV = new J0.e_2(-2080517709, PrefFormat.prefKeyV, false);
        keyW = new J0.e_2(947367926, PrefScope.prefKeyW, false);
        keyX = new J0.e_2(890502580, PrefScope.prefKeyX, false);
        keyY = new J0.e_2(-1260567665, PrefValueKind.prefKeyY, false);
        keyZ = new J0.e_2(892929567, PrefValueKind.prefKeyZ, false);
        keyAa = new J0.e_2(-994810539, PrefScope.prefKeyAa, false);
        keyAb = new J0.e_2(-1051675885, PrefFormat.prefKeyAb, false);
        keyAc = new J0.e_2(1092221166, PrefValueKind.prefKeyAc, false);
        keyAd = new J0.e_2(431344052, PrefValueKind.prefKeyAd, false);
        keyAe = new J0.e_2(-641065519, PrefFormat.prefKeyAe, false);
        keyAf = new J0.e_2(-2067553446, PrefFormat.prefKeyAf, false);
        keyAg = new J0.e_2(-2100457533, PrefFormat.prefKeyAg, false);
        keyAh = new J0.e_2(1539371217, PrefScope.prefKeyAh, false);
        keyAi = new J0.e_2(-1940804815, PrefFormat.prefKeyAi, false);
        keyAj = new J0.e_2(-376594982, PrefFormat.prefKeyAj, false);
        keyAk = new J0.e_2(1793164858, PrefScope.prefKeyAk, false);
        keyAl = new J0.e_2(-1080902799, PrefFormat.prefKeyAl, false);
        keyAm = new J0.e_2(-1084144861, PrefFormat.prefKeyAm, false);
        keyAn = new J0.e_2(1126761667, PrefScope.prefKeyAn, false);
        // If any line in this block throws, class initialization fails and every key in this class
        // becomes unusable, not only the one being built.
        keyAo = new J0.e_2(-230417478, PrefFormat.prefKeyAo, false);
    }
}

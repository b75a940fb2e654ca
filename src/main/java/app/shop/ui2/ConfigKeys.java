/*
 * Holds sixteen shared constants, each a J0.e_2 built once during class initialization from an
 * integer, a field of PrefScope or PrefValueKind, and false.
 */
package app.shop.ui2;

/**
 * Abstract and not instantiated here; callers reach the keys as static fields, and the first
 * access to any one of them runs the whole static block.
 */
public abstract class ConfigKeys {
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

    static {
        // Every field is final and assigned exactly once in this block, so a new key needs both a
        // declaration above and its own line here; the integers are passed through unchanged.
        keyA = new J0.e_2(-160756718, PrefScope.configKeyA, false);
        keyB = new J0.e_2(-1429595461, PrefScope.configKeyB, false);
        keyC = new J0.e_2(594011404, PrefScope.configKeyC, false);
        keyD = new J0.e_2(-884581803, PrefScope.configKeyD, false);
        keyE = new J0.e_2(1127298626, PrefScope.configKeyE, false);
        keyF = new J0.e_2(1513161028, PrefScope.configKeyF, false);
        // keyG, keyH and keyK take their second argument from PrefValueKind, while the other
        // thirteen keys use PrefScope.
        keyG = new J0.e_2(1951181129, PrefValueKind.configKeyG, false);
        keyH = new J0.e_2(2144112330, PrefValueKind.configKeyH, false);
        keyI = new J0.e_2(-1566502623, PrefScope.configKeyI, false);
        keyJ = new J0.e_2(-1180640221, PrefScope.configKeyJ, false);
        keyK = new J0.e_2(-742620120, PrefValueKind.configKeyK, false);
        keyL = new J0.e_2(1869218735, PrefScope.configKeyL, false);
        keyM = new J0.e_2(325294538, PrefScope.configKeyM, false);
        keyN = new J0.e_2(329004979, PrefScope.configKeyN, false);
        keyO = new J0.e_2(130165587, PrefScope.configKeyO, false);
        keyP = new J0.e_2(1593669230, PrefScope.configKeyP, false);
    }
}

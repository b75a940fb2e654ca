/*
 * Three shared KeyedLambda constants, each pairing a fixed int with a content object from
 * ActionContent, created once at class initialisation.
 */
package app.shop.ui;

import composition.KeyedLambda;

public abstract class StatusKeys {

    public static final KeyedLambda keyA = new KeyedLambda(-758463455, ActionContent.removeIcon, false);
    public static final KeyedLambda keyB = new KeyedLambda(438127434, ActionContent.increaseLabel, false);
    public static final KeyedLambda keyC = new KeyedLambda(1342351162, ActionContent.currencyLabel, false);

}

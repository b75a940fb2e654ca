package app.belrotix.ui

/** The label screens' fixed contents as app/labels/LabelSectionContent names their holder: [LabelComposableLambdas]'s. */
object LabelComposables {
    /** "Etiketsiz". */
    @JvmField val labelRowLambda: J0.e_2 = LabelComposableLambdas.labelRowLambda
}

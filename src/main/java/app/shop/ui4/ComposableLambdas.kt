/*
 * Each instance is a three-argument function, and the index given at construction fixes its
 * behavior: invoke switches on that index to pick one of twenty-five bodies. Most of these bodies
 * pass a fixed Turkish label to N4_2.b along with the s_2 argument. The companion creates one
 * instance for each index from 0 to 24 and exposes each instance under two names, so callers share
 * those objects rather than building their own. Every body first tests the bits of the Int
 * argument together with p2.E(), and it makes its calls only when that test fails.
 */
package app.shop.ui4

import B0.s_2
import N0.o_2
import Y3.I6_2
import Y3.N5_2
import app.ui.EDevletIcon
import theme.ShopColors
import x0.N4_2
import x0.j2_2

/**
 * Shared content lambdas for the stock screens' buttons and list items.
 * [index] selects which content is drawn.
 */
class ComposableLambdas(val index: Int) : Function3<Any, s_2, Int, Unit> {

    /**
     * The properties here and the aliases below them are all initialized in the order they appear,
     * so each alias must stay below the property it copies; if an alias were placed above its
     * source, it would read that source before it is set.
     */
    companion object {
        val updateText = ComposableLambdas(0)
        /**
         * cancelText, cancelText2, cancelText3, cancelText5, cancelText6 and cancelText7 (indices
         * 1, 6, 7, 11, 18 and 23) all end in identical calls with "Vazgeç", while cancelText4
         * (index 9) differs in its arguments.
         */
        val cancelText = ComposableLambdas(1)
        val returnToStockText = ComposableLambdas(2)
        val editText = ComposableLambdas(3)
        val saveText = ComposableLambdas(4)
        val removePriceText = ComposableLambdas(5)
        val cancelText2 = ComposableLambdas(6)
        val cancelText3 = ComposableLambdas(7)
        val reserveText = ComposableLambdas(8)
        val cancelText4 = ComposableLambdas(9)
        val removeReservationText = ComposableLambdas(10)
        val cancelText5 = ComposableLambdas(11)
        /**
         * Index 12 repeats exactly the call made for index 10, including ShopColors.danger and the
         * trailing integers.
         */
        val removeReservationText2 = ComposableLambdas(12)
        val confirmInHandText = ComposableLambdas(13)
        val sellText = ComposableLambdas(14)
        /**
         * Index 15 makes the same "Kaydet" call as index 4, so saveText and saveText2 produce
         * identical output through different objects.
         */
        val saveText2 = ComposableLambdas(15)
        val eDevletQueryContent = ComposableLambdas(16)
        val btkQueryContent = ComposableLambdas(17)
        val cancelText6 = ComposableLambdas(18)
        val hideText = ComposableLambdas(19)
        val clearFiltersText = ComposableLambdas(20)
        val addDeviceText = ComposableLambdas(21)
        val listSpacer = ComposableLambdas(22)
        val cancelText7 = ComposableLambdas(23)
        /**
         * Index 24 has no branch of its own in invoke and reaches the else branch.
         */
        val okText = ComposableLambdas(24)

        /** The same entries under the names the Java wrappers (ChipComposables, ThemeComposables, ...) read as static fields. */
        @JvmField val updateButton = updateText
        /**
         * Each alias holds the same object as the property it is assigned from, so an alias and
         * its source are equal by identity. An alias resolves purely by index: dismissButton leads
         * to index 3, whose branch passes "Düzenle", and separateButton leads to index 8, "Ayır".
         */
        @JvmField val cancelButton = cancelText
        @JvmField val undoButton = returnToStockText
        @JvmField val dismissButton = editText
        @JvmField val saveButton = saveText
        @JvmField val removePriceButton = removePriceText
        @JvmField val cancelButton2 = cancelText2
        @JvmField val cancelButton3 = cancelText3
        @JvmField val separateButton = reserveText
        @JvmField val cancelButton4 = cancelText4
        @JvmField val removeAssignmentButton = removeReservationText
        @JvmField val cancelButton5 = cancelText5
        @JvmField val removeAssignmentButton2 = removeReservationText2
        @JvmField val confirmButton = confirmInHandText
        @JvmField val sellButton = sellText
        @JvmField val saveButton2 = saveText2
        @JvmField val eDevletQueryButton = eDevletQueryContent
        @JvmField val btkQueryButton = btkQueryContent
        @JvmField val cancelButton6 = cancelText6
        @JvmField val hideButton = hideText
        @JvmField val clearSettingsButton = clearFiltersText
        @JvmField val addDeviceButton = addDeviceText
        @JvmField val spacer = listSpacer
        @JvmField val cancelButton7 = cancelText7
        @JvmField val okButton = okText
    }

    /**
     * The when depends only on index, so a given instance always takes the same branch. p2 and p3
     * are used by every branch, and the same masking test opens each one.
     */
    override fun invoke(p1: Any, p2: s_2, p3: Int) {
        when (index) {
            0 -> {
                val composer_current = p2
                // The mask test holds only when bit 0 of p3 is clear and bit 4 is set, and p2.E()
                // must then also be true. For example, p3 = 16 gives 16 and 17 = 16 and goes on to
                // the E() check, while p3 = 17 gives 17 and p3 = 0 gives 0, and both go straight
                // to the else. When the whole condition holds, U() is called and no label call is
                // made.
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // The trailing integers 6, 0 and 131070 appear together in every branch where
                    // all the arguments between the label and the composer stay at null, 0L, 0 or
                    // false.
                    N4_2.b("Güncelle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            1 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            2 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Stoğa geri al", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            3 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Düzenle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            4 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Kaydet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            5 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // Here the third argument is ShopColors.danger instead of 0L, and the last
                    // integer changes to 131066 with it. That is 131070 with bit 2 (value 4)
                    // cleared, and indices 10 and 12 show the same pairing.
                    N4_2.b("Fiyatı kaldır", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131066)
                }
            }
            6 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            7 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            8 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Ayır", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            9 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // This is the only "Vazgeç" branch with a non-default fourth argument,
                    // N5_2.d(17). Along with it, the integer after the composer is 3078 (6 + 3072)
                    // instead of 6, and the last integer is 131062, which is 131070 with bit 3
                    // (value 8) cleared.
                    N4_2.b("Vazgeç", null, 0L, N5_2.d(17), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 3078, 0, 131062)
                }
            }
            10 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Ayırmayı Kaldır", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131066)
                }
            }
            11 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            12 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Ayırmayı Kaldır", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131066)
                }
            }
            13 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // Index 13 keeps every optional argument at its default, so its trailing
                    // integers match index 0, and only the label differs.
                    N4_2.b("Elimde, teyit et", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            14 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Sat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            15 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Kaydet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            16 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // Branch 16 makes three calls in order: first j2_2.b with
                    // EDevletIcon.imageVector() and a value built from o_2.N and 18, then e0.d_2.d
                    // with a value built from o_2.N and 6, and finally the label. The composer
                    // receives them in this order.
                    j2_2.b(EDevletIcon.imageVector(), null, androidx.compose.foundation.layout.d_2.m(o_2.N, 18), 0L, composer_current, 432, 8)
                    e0.d_2.d(composer_current, androidx.compose.foundation.layout.d_2.q(o_2.N, 6))
                    N4_2.b("e-Devlet'te sorgula", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            17 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // Unlike branch 16, this j2_2.b call passes null in its third position and the
                    // integers 48 and 12 instead of 432 and 8. The value placed between icon and
                    // label here is built from 8 rather than 6.
                    j2_2.b(I6_2.a(), null, null, 0L, composer_current, 48, 12)
                    e0.d_2.d(composer_current, androidx.compose.foundation.layout.d_2.q(o_2.N, 8))
                    N4_2.b("BTK kaydını sorgula", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            18 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            19 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Gizle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            20 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Süzgeçleri temizle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            21 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Cihaz Ekle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            22 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // Index 22 makes no label call at all: its only call is e0.d_2.d with the
                    // result of d_2.e applied to o_2.N and detailStatusRow.
                    e0.d_2.d(composer_current, androidx.compose.foundation.layout.d_2.e(o_2.N, detailStatusRow))
                }
            }
            23 -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    N4_2.b("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
            else -> {
                val composer_current = p2
                if ((p3 and 17) == 16 && composer_current.E()) {
                    composer_current.U()
                } else {
                    // The else branch handles index 24 and also any index the companion never
                    // creates, such as -1 or 25. ComposableLambdas(99) therefore passes "Tamam"
                    // like okText does, and an out-of-range index reaches this branch without
                    // throwing.
                    N4_2.b("Tamam", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_current, 6, 0, 131070)
                }
            }
        }
    }
}

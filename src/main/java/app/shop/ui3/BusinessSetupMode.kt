package app.shop.ui3

/** The business setup form's two ways in: create a business, or join one with an owner's invite code. */
enum class BusinessSetupMode { Create, Invite }

/** shopSetupCoroutine's and app/ui/BusinessSetupScreens.kt's name for [BusinessSetupMode]. */
typealias SetupMode = BusinessSetupMode

/** PriceFieldsContent's name for [BusinessSetupMode] (its submit label: create, or join with a code). */
typealias IntakeMode = BusinessSetupMode

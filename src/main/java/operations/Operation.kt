package operations

/** The operation an [app.ui.OperationBase] is made for; its subclasses answer whether it is enabled. No file calls a member of it. */
interface Operation

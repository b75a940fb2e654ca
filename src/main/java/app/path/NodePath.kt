package app.path

/** The path that a binding's node resolves (app.binding.Node.resolve); nothing of it is called. */
interface NodePath

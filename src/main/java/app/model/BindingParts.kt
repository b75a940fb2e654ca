package app.model

/** The owner that a binding's node hangs under (app.binding.Binding.createNode, Node.parent); nothing of it is called. */
interface Owner

/** What a binding writes a value into (app.binding.Binding.encode); nothing of it is called. */
interface Encoder

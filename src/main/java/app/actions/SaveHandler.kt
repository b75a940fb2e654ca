package app.actions

import app.functions.Callback

/** A form's save or send click (ComposableContentLambda remembers one and hands it to the button as its onClick). */
interface SaveHandler : Callback

package app.picker

/** A value chosen in a picker, stored as it was chosen (the sell form's field 28, SellFieldUpdater). */
class PickerValue

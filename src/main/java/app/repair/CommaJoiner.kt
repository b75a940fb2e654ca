package app.repair

// Joins the pair's service list with commas.
object CommaJoiner : (Pair<String, List<SelectedService>>) -> CharSequence {
    /**
     * Only the list is used and the key is ignored; an empty list gives an empty string, with no
     * spaces around the commas.
     */
    override fun invoke(it: Pair<String, List<SelectedService>>): CharSequence =
        it.second.joinToString(",") { s -> s.serviceName }
}

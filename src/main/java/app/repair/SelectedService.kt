package app.repair

/** A service chosen for a repair, by its name (CommaJoiner writes a pair's chosen services as "name,name"). */
class SelectedService(val serviceName: String)

package unnamed

/** The activity whose drawer holds MainMenuFragment (MainActivity). */
interface MainMenuHost

package unnamed

/** The activity that hosts the Equalizer, Bass and Booster pages (MainActivity). */
interface EqualizerHost

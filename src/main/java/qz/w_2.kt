package qz

/** The type SwitchingCallback case 12 hands an [h5.w_2]'s value out as; no other file names it. */
interface w_2

package storage

/** Marks a screen fragment that is shown in full, over the player and tabs (sign-in, onboarding steps, ...). */
interface PlayerScreen

package changes

/** Stands for the Compose runtime's internal list of a composer's changes (see composition.RenderComposerImpl). */
class ChangeList

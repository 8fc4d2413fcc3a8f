package articleaudio

import androidx.fragment.app.Fragment

/**
 * The SINGLE_ARTICLE_AUDIO screen the home host opens (HomeLiveDataObserver, NavigationScreen.SINGLE_ARTICLE_AUDIO) with the host as
 * its master: an article read as audio. No file of the program holds its layout or view model, and no host member
 * requests it, so it shows an empty screen.
 */
class SingleArticleAudioFragment : Fragment()

package unnamed;

/**
 * Member injection of BrainStormingFragment (AppComponent's BrainStormingFragmentComponentImpl).
 * The graph gives this fragment a WordSpeaker and no translate helper, while the fragment's cards
 * ask one for the look-up services; the default TranslateHelper stands in until one is set.
 */
public final class BrainStormingFragmentSetters {
    private BrainStormingFragmentSetters() {
    }

    public static void setWordSpeaker(BrainStormingFragment instance, WordSpeaker wordSpeaker) {
        instance.textToSpeech = wordSpeaker;
        if (instance.networdServicesTranslateHelper == null) {
            instance.networdServicesTranslateHelper = new TranslateHelper();
        }
    }

    public static void setTranslateHelper(BrainStormingFragment instance, TranslateHelper translateHelper) {
        instance.networdServicesTranslateHelper = translateHelper;
    }
}

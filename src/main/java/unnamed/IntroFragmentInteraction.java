package unnamed;

/** The host of the language slide, told when the user has picked a language. */
public interface IntroFragmentInteraction {
    void onLanguageChosen();
}

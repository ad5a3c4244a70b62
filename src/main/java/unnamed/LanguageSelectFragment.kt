/*
 * Intro slide where the user picks Spanish or Russian. A tap stores "es" or "ru" in
 * userLocalePreference, marks languageSelected and calls callback.onLanguageChosen(). onAttach
 * takes the callback from the parent fragment if there is one, otherwise from the host context.
 * viewModelFactory must be assigned before onCreateView, because reading an unassigned lateinit
 * property throws.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torroro.words.R

class LanguageSelectFragment : BaseFragment(), Injectable {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var userLocalePreference: StringPreference
    /**
     * This flag is not saved to a Bundle, so a newly created instance starts at false.
     */
    private var languageSelected = false

    lateinit var callback: IntroFragmentInteraction


    override fun isLanguageSelected(): Boolean {
        return languageSelected
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(ViewIds.spainLanguageTv)!!.setOnClickListener {
            userLocalePreference.set("es")
            languageSelected = true
            callback.onLanguageChosen()
        }
        requireView().findViewById<TextView>(ViewIds.ruLanguageTv)!!.setOnClickListener {
            userLocalePreference.set("ru")
            languageSelected = true
            callback.onLanguageChosen()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent fragment, the context is tried, and if that cast fails the exception is
        // swallowed and the call below tries again and throws. If the parent fragment does not
        // implement the interface, the call below falls back to the context.
        var fragment: Fragment? = parentFragment
        // Prefer the parent fragment as callback, otherwise fall back to the host context
        if (fragment == null) {
            try {
                attachCallback(context, null)
                return
            } catch (e: ClassCastException) {

            }
        } else {
            try {
                callback = fragment as IntroFragmentInteraction
                return
            } catch (e: ClassCastException) {

            }
        }

        attachCallback(context, fragment)
    }

    fun attachCallback(context: Context?, fragment: Fragment?) {
        try {
            callback = context as IntroFragmentInteraction
        } catch (e: ClassCastException) {
            // The message includes the activity and the fragment, which prints "null" when there
            // is no parent fragment.
            throw ClassCastException(requireActivity().toString() + " or " + fragment.toString() + " must implement " + IntroFragmentInteraction::class.java.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_select_canguage_slide, container, false)
        ViewModelProviders.of(this, viewModelFactory)[LanguageSelectViewModel::class.java]
            .apply {

            }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because requireView() throws before the view exists.
        setupListeners()
    }

}

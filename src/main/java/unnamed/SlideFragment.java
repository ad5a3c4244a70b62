package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.torroro.words.R;

/**
 * An info slide of the onboarding: an image, a title and a description on the primary colour,
 * the image set on a disc of the accent colour. Made by {@link SlideFragmentBuilder}.
 */
public class SlideFragment extends BaseFragment {
    static final String ARG_PRIMARY_COLOR = "primary_color";
    static final String ARG_ACCENT_COLOR = "accent_color";
    static final String ARG_IMAGE = "image";
    static final String ARG_TITLE = "title";
    static final String ARG_DESCRIPTION = "description";

    /** How much the image lags behind the page while the pager scrolls. */
    private static final float PARALLAX_FACTOR = 0.5f;

    private ImageView imageView;

    public static SlideFragment newInstance(Bundle arguments) {
        SlideFragment fragment = new SlideFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int primaryColor = args.getInt(ARG_PRIMARY_COLOR, 0);
        int accentColor = args.getInt(ARG_ACCENT_COLOR, 0);
        int image = args.getInt(ARG_IMAGE, 0);
        if (primaryColor != 0) {
            view.findViewById(R.id.slide_background).setBackgroundColor(ContextCompat.getColor(requireContext(), primaryColor));
        }
        imageView = view.findViewById(R.id.image_slide);
        if (image != 0) {
            imageView.setImageResource(image);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (accentColor != 0) {
            ViewCompat.setBackgroundTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), accentColor)));
        }
        TextView title = view.findViewById(R.id.txt_title_slide);
        title.setText(args.getString(ARG_TITLE, ""));
        TextView description = view.findViewById(R.id.txt_description_slide);
        description.setText(args.getString(ARG_DESCRIPTION, ""));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imageView = null;
    }

    /**
     * Shifts the image while the page moves: 0 is at rest, towards 1 the slide leaves to the left,
     * towards -1 it comes in from the right.
     */
    public void setOffset(float offset) {
        ImageView image = imageView;
        if (image != null) {
            image.setTranslationX(offset * image.getWidth() * PARALLAX_FACTOR);
        }
    }
}

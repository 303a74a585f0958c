/*
 * Wraps the inflated search-screen layout, whose root is a relative layout, in one object with
 * typed references to its three icons, two captions, section layout, two cards, result list,
 * header, text input and search card. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first missing id. The inflate methods create the root view and
 * hand it to bind. All fields are final, so the holder reflects the view tree only as it was when
 * bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

public final class SearchScreenBinding {
    /**
     * The same object as contentArea, because bind passes the cast root view for both arguments.
     */
    private final CircularRevealRelativeLayout rootView;

    public final ShapeableImageView iconOne;
    public final ShapeableImageView iconTwo;
    public final ShapeableImageView iconThree;
    public final MaterialTextView captionOne;
    public final MaterialTextView captionTwo;
    public final CircularRevealRelativeLayout contentArea;
    public final CircularRevealLinearLayout sectionLayout;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final RecyclerView itemList;
    public final CircularRevealRelativeLayout headerLayout;
    public final EditText searchInput;
    public final CardView searchCard;


    private SearchScreenBinding(CircularRevealRelativeLayout rootView,
                                ShapeableImageView iconOne,
                                ShapeableImageView iconTwo,
                                ShapeableImageView iconThree,
                                MaterialTextView captionOne,
                                MaterialTextView captionTwo,
                                CircularRevealRelativeLayout contentArea,
                                CircularRevealLinearLayout sectionLayout,
                                MaterialCardView cardOne,
                                MaterialCardView cardTwo,
                                RecyclerView itemList,
                                CircularRevealRelativeLayout headerLayout,
                                EditText searchInput,
                                CardView searchCard) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.contentArea = contentArea;
        this.sectionLayout = sectionLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.searchCard = searchCard;

    }

    /**
     * Looks up the three icons and two captions, casts the root, then looks up the section, both
     * cards, the list, the header, the input and the search card. The first null ends the chain.
     * For example, if searchCardTwo and searchInput are both absent, the exception names
     * searchCardTwo.
     */
    public static SearchScreenBinding bind(View view) {
        // Keeps the id of the current step, so a failed check leaves the missing id here for the
        // message at the end of bind.
        int id;
        id = R.id.searchIconOne;
        ShapeableImageView iconOne = ViewBindings.findChildViewById(view, id);
        if (iconOne != null) {
            id = R.id.searchIconTwo;
            ShapeableImageView iconTwo = ViewBindings.findChildViewById(view, id);
            if (iconTwo != null) {
                id = R.id.searchIconThree;
                ShapeableImageView iconThree = ViewBindings.findChildViewById(view, id);
                if (iconThree != null) {
                    id = R.id.searchCaptionOne;
                    MaterialTextView captionOne = ViewBindings.findChildViewById(view, id);
                    if (captionOne != null) {
                        id = R.id.searchCaptionTwo;
                        MaterialTextView captionTwo = ViewBindings.findChildViewById(view, id);
                        if (captionTwo != null) {
                            // The root must be a CircularRevealRelativeLayout, or this cast throws
                            // ClassCastException. Because it runs after the first five lookups, a
                            // root of the wrong type that also lacks searchCaptionTwo fails with
                            // the NullPointerException for that caption, not with the cast.
                            CircularRevealRelativeLayout contentArea = (CircularRevealRelativeLayout) view;
                            id = R.id.searchSection;
                            CircularRevealLinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
                            if (sectionLayout != null) {
                                id = R.id.searchCardOne;
                                MaterialCardView cardOne = ViewBindings.findChildViewById(view, id);
                                if (cardOne != null) {
                                    id = R.id.searchCardTwo;
                                    MaterialCardView cardTwo = ViewBindings.findChildViewById(view, id);
                                    if (cardTwo != null) {
                                        id = R.id.searchList;
                                        RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                                        if (itemList != null) {
                                            id = R.id.searchHeader;
                                            CircularRevealRelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
                                            if (headerLayout != null) {
                                                id = R.id.searchInput;
                                                EditText searchInput = ViewBindings.findChildViewById(view, id);
                                                if (searchInput != null) {
                                                    id = R.id.searchCard;
                                                    CardView searchCard = ViewBindings.findChildViewById(view, id);
                                                    if (searchCard != null) {
                                                        // The cast root fills both the rootView and
                                                        // contentArea arguments.
                                                        return new SearchScreenBinding(contentArea,
                                                                iconOne,
                                                                iconTwo,
                                                                iconThree,
                                                                captionOne,
                                                                captionTwo,
                                                                contentArea,
                                                                sectionLayout,
                                                                cardOne,
                                                                cardTwo,
                                                                itemList,
                                                                headerLayout,
                                                                searchInput,
                                                                searchCard);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and it turns that id into its resource name
        // for the error message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so layout_* attributes on the root element are not resolved against a
     * container.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params. Attaching, when asked for,
        // happens in the next step.
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as contentArea.
     */
    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }
}

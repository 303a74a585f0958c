/*
 * Wraps an inflated detail-screen layout in one object that holds typed references to its image,
 * eleven text labels and two relative layouts. The view comes either from one of the inflate
 * methods or from a view the caller already has, passed to bind. bind looks up each child by id in
 * a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The holder never changes after
 * construction, so callers may keep it for as long as the view lives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * All fields are final and set once by the private constructor, so a holder exists only after bind
 * has checked every required child.
 */
public final class DetailScreenBinding {
    /**
     * Holds the same object as panelB, because bind passes the cast root view for both arguments.
     */
    private final CircularRevealRelativeLayout rootView;

    public final ShapeableImageView avatar;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;
    public final MaterialTextView label6;
    public final MaterialTextView label7;
    /**
     * Found under the root by the detailPanel id, unlike panelB, which is the root itself.
     */
    public final CircularRevealRelativeLayout panelA;
    public final CircularRevealRelativeLayout panelB;
    public final MaterialTextView label8;
    public final MaterialTextView label9;
    public final MaterialTextView label10;
    public final MaterialTextView label11;


    /**
     * Reachable only through bind, which passes non-null views found in the layout, and stores
     * them unchanged.
     */
    private DetailScreenBinding(CircularRevealRelativeLayout rootView,
                                ShapeableImageView avatar,
                                MaterialTextView label1,
                                MaterialTextView label2,
                                MaterialTextView label3,
                                MaterialTextView label4,
                                MaterialTextView label5,
                                MaterialTextView label6,
                                MaterialTextView label7,
                                CircularRevealRelativeLayout panelA,
                                CircularRevealRelativeLayout panelB,
                                MaterialTextView label8,
                                MaterialTextView label9,
                                MaterialTextView label10,
                                MaterialTextView label11) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.panelA = panelA;
        this.panelB = panelB;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;

    }

    /**
     * Checks the required children one by one and stops at the first null, so the order of the
     * checks decides which id is reported. For example, if detailLabel3 and detailLabel8 are both
     * absent, the chain stops at label3 and the exception names detailLabel3.
     */
    public static DetailScreenBinding bind(View view) {
        // Shared by every step and overwritten just before each lookup, so after a failed check it
        // still holds the id that failed, which the error message at the end relies on.
        int id;
        id = R.id.detailAvatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.detailLabel1;
            MaterialTextView label1 = ViewBindings.findChildViewById(view, id);
            if (label1 != null) {
                id = R.id.detailLabel2;
                MaterialTextView label2 = ViewBindings.findChildViewById(view, id);
                if (label2 != null) {
                    id = R.id.detailLabel3;
                    MaterialTextView label3 = ViewBindings.findChildViewById(view, id);
                    if (label3 != null) {
                        id = R.id.detailLabel4;
                        MaterialTextView label4 = ViewBindings.findChildViewById(view, id);
                        if (label4 != null) {
                            id = R.id.detailLabel5;
                            MaterialTextView label5 = ViewBindings.findChildViewById(view, id);
                            if (label5 != null) {
                                id = R.id.detailLabel6;
                                MaterialTextView label6 = ViewBindings.findChildViewById(view, id);
                                if (label6 != null) {
                                    id = R.id.detailLabel7;
                                    MaterialTextView label7 = ViewBindings.findChildViewById(view, id);
                                    if (label7 != null) {
                                        id = R.id.detailPanel;
                                        CircularRevealRelativeLayout panelA = ViewBindings.findChildViewById(view, id);
                                        if (panelA != null) {
                                            // The root is cast without a lookup or a null check,
                                            // so the given view must itself be a
                                            // CircularRevealRelativeLayout or this line throws
                                            // ClassCastException. That can only happen once the
                                            // eight lookups before it have succeeded.
                                            CircularRevealRelativeLayout panelB = (CircularRevealRelativeLayout) view;
                                            id = R.id.detailLabel8;
                                            MaterialTextView label8 = ViewBindings.findChildViewById(view, id);
                                            if (label8 != null) {
                                                id = R.id.detailLabel9;
                                                MaterialTextView label9 = ViewBindings.findChildViewById(view, id);
                                                if (label9 != null) {
                                                    id = R.id.detailLabel10;
                                                    MaterialTextView label10 = ViewBindings.findChildViewById(view, id);
                                                    if (label10 != null) {
                                                        id = R.id.detailLabel11;
                                                        MaterialTextView label11 = ViewBindings.findChildViewById(view, id);
                                                        if (label11 != null) {
                                                            // The root goes in twice, once as rootView for
                                                            // getRoot and once as the public panelB field.
                                                            return new DetailScreenBinding(panelB,
                                                                    avatar,
                                                                    label1,
                                                                    label2,
                                                                    label3,
                                                                    label4,
                                                                    label5,
                                                                    label6,
                                                                    label7,
                                                                    panelA,
                                                                    panelB,
                                                                    label8,
                                                                    label9,
                                                                    label10,
                                                                    label11);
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
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // package:type/entry form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so layout_* attributes on the root element are not resolved against
     * any container.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so the parent is used only to
        // build layout params unless attachToParent asks for more.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the cast root view, which is the same object as panelB.
     */
    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }
}

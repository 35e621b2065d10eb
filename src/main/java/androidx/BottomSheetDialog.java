/*
 * Shows content inside a bottom sheet. Each setContentView wraps the content through
 * createContentLayout and attaches a BottomSheetBehavior that dismisses the dialog when the sheet
 * reaches state 5. Taps outside the sheet cancel the dialog when the theme allows it.
 * setCancelableFlag must come before setContentView(View) so that onStart can derive the peek
 * height from that view.
 */
package androidx;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.R;

public class BottomSheetDialog extends AppCompatDialog {
   public BottomSheetBehavior behavior;
   /**
    * Separate from Dialog's own cancel setting; it only decides whether setContentView(View)
    * records containerView and whether onStart adjusts the peek height.
    */
   public boolean cancelable = false;
   public View containerView;
   public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
         // 5: sheet hidden
         if (newState == 5) {
            BottomSheetDialog.this.dismiss();
         }
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
      }
   };
   /**
    * Zero means measure containerView in updatePeekHeight; the measured value is stored here, so
    * later onStart calls reuse it.
    */
   public int peekHeight = 0;

   public BottomSheetDialog(Context context, int themeResId) {
      super(context, getThemeResId(context, themeResId));
      // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar sits above the sheet.
      this.supportRequestWindowFeature(1);
   }

   /**
    * A zero id resolves the theme's bottomSheetDialogTheme, falling back to the library light
    * bottom-sheet style; nonzero ids are returned unchanged.
    */
   public static int getThemeResId(Context context, int themeResId) {
      if (themeResId == 0) {
         TypedValue outValue = new TypedValue();
         if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
            themeResId = outValue.resourceId;
         } else {
            themeResId = R.style.Theme_Design_Light_BottomSheetDialog;
         }
      }
      return themeResId;
   }

   public static BottomSheetBehavior getBehavior(BottomSheetDialog dialog) {
      return dialog.behavior;
   }

   /**
    * True only when windowCloseOnTouchOutside resolves and its data is nonzero; an unresolved
    * attribute gives false.
    */
   public final boolean shouldCloseOnOutsideTouch() {
      TypedValue outValue = new TypedValue();
      Resources.Theme theme = this.getContext().getTheme();
      boolean result = true;
      // android.R.attr.windowCloseOnTouchOutside
      if (theme.resolveAttribute(16843611, outValue, true)) {
         if (outValue.data == 0) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   public final void updatePeekHeight() {
      View content = this.containerView;
      if (content != null) {
         View parent = (View)content.getParent();
         BottomSheetBehavior parentBehavior = BottomSheetBehavior.from(parent);
         // UNSPECIFIED specs give the content's natural height; for example, a 300 px view with a
         // 24 px extra dimension yields a peek height of 324.
         this.containerView.measure(0, 0);
         if (this.peekHeight == 0) {
            this.peekHeight = this.containerView.getMeasuredHeight();
         }

         int extraHeight = (int)this.getContext().getResources().getDimension(R.dimen.dimen_bottom_sheet_extra);
         parentBehavior.setPeekHeight(this.peekHeight + extraHeight);
         CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)parent.getLayoutParams();
         // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1).
         layoutParams.gravity = 49;
         parent.setLayoutParams(layoutParams);
      }

   }

   public final View createContentLayout(int layoutResId, View view, ViewGroup.LayoutParams params) {
      FrameLayout container = (FrameLayout)View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, (ViewGroup)null);
      // A layout id is inflated only when no view was passed; inflating against container supplies
      // layout params without attaching.
      if (layoutResId != 0 && view == null) {
         view = this.getLayoutInflater().inflate(layoutResId, container, false);
      }

      FrameLayout bottomSheet = (FrameLayout)container.findViewById(R.id.design_bottom_sheet);
      // Each call replaces behavior with the new frame's behavior and registers the
      // hide-to-dismiss callback on it.
      this.behavior = BottomSheetBehavior.from(bottomSheet);
      this.behavior.addBottomSheetCallback(this.bottomSheetCallback);
      if (params == null) {
         bottomSheet.addView(view);
      } else {
         bottomSheet.addView(view, params);
      }

      if (this.shouldCloseOnOutsideTouch()) {
         container.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
               if (BottomSheetDialog.this.isShowing()) {
                  BottomSheetDialog.this.cancel();
               }

            }
         });
      }

      this.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialog) {
            // State 3 is STATE_EXPANDED, so the behavior does not remain hidden after dismissal.
            BottomSheetDialog.getBehavior(BottomSheetDialog.this).setState(3);
         }
      });
      return container;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // -1 is MATCH_PARENT, so the window fills the screen for the coordinator layout.
      this.getWindow().setLayout(-1, -1);
   }

   @Override
   public void onStart() {
      super.onStart();
      if (this.cancelable) {
         this.updatePeekHeight();
      }

   }

   public void setCancelableFlag(boolean cancelable) {
      this.cancelable = cancelable;
   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(this.createContentLayout(layoutResId, (View)null, (ViewGroup.LayoutParams)null));
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(this.createContentLayout(0, view, (ViewGroup.LayoutParams)null));
      // Only this overload records the view, so the peek height is adjusted only for content
      // passed as a plain View.
      if (this.cancelable) {
         this.containerView = view;
      }

   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(this.createContentLayout(0, view, params));
   }

   public void setPeekHeight(int peekHeight) {
      this.peekHeight = peekHeight;
   }
}

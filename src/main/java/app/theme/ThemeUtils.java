/*
 * Builds a context themed by a style named in a view's XML attributes. wrapWithThemeAttrs reads
 * that style and returns the given context when there is none or the context already uses it.
 * Otherwise it wraps the context, applying overlay styles first and then the view's theme
 * attribute, so later styles win.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {
   public static final int[] themeAttrs = new int[]{android.R.attr.theme, 2130904334};
   public static final int[] styleAttrs = new int[]{2130903920};

   public static Context wrapWithThemeAttrs(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] overlayAttrs) {

      // Resolve the overlay style from the xml attributes
      int[] resolvedStyle = new int[1];

      TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      int style = typedArray.getResourceId(0, 0);
      resolvedStyle[0] = style;
      typedArray.recycle();

      style = resolvedStyle[0];

      // Wrapping is skipped when the context is already a theme wrapper for the same style, which
      // avoids nested wrappers.
      boolean wrapContext = !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper)context).themeResId != style;
      if (style == 0 || !wrapContext) {
         return context;
      }

      ContextThemeWrapper themeContext = new ContextThemeWrapper(context, style);

      int[] resolvedAttrs = new int[overlayAttrs.length];

      if (overlayAttrs.length > 0) {
         typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
         for (int i = 0; i < overlayAttrs.length; i++) {
            resolvedAttrs[i] = typedArray.getResourceId(i, 0);
         }
         typedArray.recycle();
      }

      for (int styleId : resolvedAttrs) {
         if (styleId != 0) {
            // applyStyle with force true overrides attributes already in the theme, so entries
            // later in the list win.
            themeContext.getTheme().applyStyle(styleId, true);
         }
      }

      // The platform theme attribute takes precedence, and the second attribute is used only when
      // it is unset.
      typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
      int androidTheme = typedArray.getResourceId(0, 0);
      int appTheme = typedArray.getResourceId(1, 0);
      typedArray.recycle();

      int globalStyle = androidTheme == 0 ? appTheme : androidTheme;
      if (globalStyle != 0) {
         themeContext.getTheme().applyStyle(globalStyle, true);
      }

      return themeContext;
   }

   /**
    * Same as wrapWithThemeAttrs, with no overlay attributes.
    */
   public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return wrapWithThemeAttrs(defStyleAttr, defStyleRes, context, attrs, new int[0]);
   }
}

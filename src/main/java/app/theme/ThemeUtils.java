package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {
   public static final int[] themeAttrs = new int[]{16842752, 2130904334};
   public static final int[] styleAttrs = new int[]{2130903920};

   public static Context wrapWithThemeAttrs(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] attrId) {

      // Resolve the overlay style from the xml attributes
      int[] resolvedStyle = new int[1];

      TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      int style = ta.getResourceId(0, 0);
      resolvedStyle[0] = style;
      ta.recycle();

      style = resolvedStyle[0];

      boolean wrapContext = !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper)context).themeResId != style;
      if (style == 0 || !wrapContext) {
         return context;
      }

      ContextThemeWrapper themeContext = new ContextThemeWrapper(context, style);

      int[] resolvedAttrs = new int[attrId.length];

      if (attrId.length > 0) {
         ta = context.obtainStyledAttributes(attrs, attrId, defStyleAttr, defStyleRes);
         for (int i = 0; i < attrId.length; i++) {
            resolvedAttrs[i] = ta.getResourceId(i, 0);
         }
         ta.recycle();
      }

      for (int n : resolvedAttrs) {
         if (n != 0) {
            themeContext.getTheme().applyStyle(n, true);
         }
      }

      ta = context.obtainStyledAttributes(attrs, themeAttrs);
      int attr0 = ta.getResourceId(0, 0);
      int attr1 = ta.getResourceId(1, 0);
      ta.recycle();

      int globalStyle = attr0 == 0 ? attr1 : attr0;
      if (globalStyle != 0) {
         themeContext.getTheme().applyStyle(globalStyle, true);
      }

      return themeContext;
   }

   public static Context wrapWithTheme(Context contextThemeWrapper, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return wrapWithThemeAttrs(defStyleAttr, defStyleRes, contextThemeWrapper, attrs, new int[0]);
   }
}

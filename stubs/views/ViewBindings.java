// Stand-in for Material Components (com.google.android.material.textfield.IconHelper): click state, tint
// and scale type of a text field's icons. Also for the Room runtime's schema readers (androidx.room.util):
// foreign-key columns and indices of a table, read for validation.
package views;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.room.util.ForeignKeyWithSequence;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;

public class ViewBindings {
    public static void updateLongClickable(View icon, View.OnLongClickListener longClickListener) {
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = longClickListener != null;
        icon.setFocusable(clickable || longClickable);
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
    }

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        icon = icon.mutate();
        if (tint != null && tint.isStateful()) {
            tint = ColorStateList.valueOf(tint.getColorForState(textInputLayout.getDrawableState(), tint.getDefaultColor()));
        }
        icon.setTintList(tint);
        if (mode != null) {
            icon.setTintMode(mode);
        }
        iconView.setImageDrawable(icon);
    }

    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList tint) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || tint == null || !tint.isStateful()) {
            return;
        }
        icon = icon.mutate();
        icon.setTintList(ColorStateList.valueOf(tint.getColorForState(textInputLayout.getDrawableState(), tint.getDefaultColor())));
        iconView.setImageDrawable(icon);
    }

    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /** Rows of PRAGMA foreign_key_list, ordered by key id and position. */
    public static Iterable readForeignKeyColumns(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
        int seqIndex = SQLiteStatementUtil.columnIndexOf(statement, "seq");
        int fromIndex = SQLiteStatementUtil.columnIndexOf(statement, "from");
        int toIndex = SQLiteStatementUtil.columnIndexOf(statement, "to");
        ArrayList<ForeignKeyWithSequence> columns = new ArrayList<>();
        while (statement.step()) {
            columns.add(new ForeignKeyWithSequence((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        Collections.sort(columns);
        return columns;
    }

    /** The index called name, with its key columns in order. */
    public static TableInfo.Index readIndex(SQLiteConnection connection, String name, boolean unique) {
        SQLiteStatement statement = connection.prepare("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE cid >= 0 ORDER BY seqno");
        statement.bindText(1, name);
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<String> orders = new ArrayList<>();
        try {
            while (statement.step()) {
                columns.add(statement.getText(0));
                orders.add(statement.getLong(1) > 0 ? "DESC" : "ASC");
            }
        } finally {
            statement.close();
        }
        return new TableInfo.Index(name, unique, columns, orders);
    }
}

// Stand-in for GMS dynamic (IObjectWrapper): an object passed as a binder.
package dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}

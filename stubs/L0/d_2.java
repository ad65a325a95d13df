// Stand-in for Play Billing (BillingFlowParams).
package L0;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public D.d_2 d;
    public List e;
    public ArrayList f;
    public boolean g;
}

package app.ui;

/** 将传入字符串写入共享引用；mode 11 改为与引用值比较 */
public final class StringSetterLambda extends t4.h implements s4.l_2 {
    public final int mode;
    public final t4.m_2 state;

    /**
     * The caller supplies both the shared holder and the mode.
     */
    public StringSetterLambda(t4.m_2 property, int n) {
        super(1);
        this.mode = n;
        this.state = property;
    }

    @Override
    public final Object i(Object obj) {
        // Every mode except 11 stores the string in state.a and returns g4.j_2.a. Modes 0 to 10
        // and the default behave identically.
        switch (this.mode) {
            case 0:
                String it = (String) obj;
                t4.g_2.e(it, "it");
                this.state.a = it;
                break;
            case 1:
                String it2 = (String) obj;
                t4.g_2.e(it2, "it");
                this.state.a = it2;
                break;
            case 2:
                String it3 = (String) obj;
                t4.g_2.e(it3, "it");
                this.state.a = it3;
                break;
            case 3:
                String it4 = (String) obj;
                t4.g_2.e(it4, "it");
                this.state.a = it4;
                break;
            case 4:
                String it5 = (String) obj;
                t4.g_2.e(it5, "it");
                this.state.a = it5;
                break;
            case 5:
                String it6 = (String) obj;
                t4.g_2.e(it6, "it");
                this.state.a = it6;
                break;
            case 6:
                String it7 = (String) obj;
                t4.g_2.e(it7, "it");
                this.state.a = it7;
                break;
            case 7:
                String it8 = (String) obj;
                t4.g_2.e(it8, "it");
                this.state.a = it8;
                break;
            case 8:
                String it9 = (String) obj;
                t4.g_2.e(it9, "it");
                this.state.a = it9;
                break;
            case 9:
                String it10 = (String) obj;
                t4.g_2.e(it10, "it");
                this.state.a = it10;
                break;
            case 10:
                String it11 = (String) obj;
                t4.g_2.e(it11, "it");
                this.state.a = it11;
                break;
            case 11:
                String it12 = (String) obj;
                t4.g_2.e(it12, "it");
                // Mode 11 only compares and leaves state.a unchanged. It returns a Boolean, which
                // is false when state.a is null.
                return it12.equals(this.state.a);
            default:
                String it13 = (String) obj;
                t4.g_2.e(it13, "it");
                this.state.a = it13;
                break;
        }
        return g4.j_2.a;
    }
}

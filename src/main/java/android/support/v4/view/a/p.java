package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every call to b and converts each a_2 result through its a() method.
 */
class p implements w {
    // Fields
    private final k b;
    final o a;

    // Constructor
    p(o provider, k bridge) {
        this.a = provider;
        this.b = bridge;
    }

    // Methods
    @Override
    public Object a(int virtualViewId) {
        a_2 compat = this.b.a(virtualViewId);
        // A null lookup is passed through as null instead of being converted.
        if (compat == null) return null;
        return compat.a();
    }

    @Override
    public List a(String text, int virtualViewId) {
        List<a_2> compatList = this.b.a(text, virtualViewId);
        // Builds a new list in the same order; an empty input gives an empty list.
        List result = new ArrayList();

        int size = compatList.size();
        for (int i = 0; i < size; i++) {
            a_2 compat = compatList.get(i);
            result.add(compat.a());
        }

        return result;
    }

    @Override
    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return this.b.a(virtualViewId, action, arguments);
    }


}

/*
 * Reflection helpers that the tests use to reset static state and swap private AppRepository
 * fields. reset must run before a test builds a repository: it drops the singleton so the next
 * getInstance makes a new one.
 */
package com.jalriza.hot96;

import com.jalriza.hot96.model.UIConfigModel;
import com.jalriza.hot96.ypylibs.activity.YPYFragmentActivity;

import org.json.JSONObject;

import java.lang.reflect.Field;

import unnamed.AppRepository;
import unnamed.PlayerHelper;

class TestSupport {
    static void reset() throws Exception {
        set(AppRepository.class, null, "instance", null);
        PlayerHelper.getInstance().release();
        YPYFragmentActivity.adManager = new YPYFragmentActivity.AdManager();
    }

    static void multiMode(AppRepository repository) throws Exception {
        set(AppRepository.class, repository, "uiConfig", new UIConfigModel(new JSONObject("{multi_app: true, ui_detail_genre: 1}")));
    }

    /**
     * target is null for static fields. getDeclaredField looks only at fields declared on type
     * itself, not on its superclasses.
     */
    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}

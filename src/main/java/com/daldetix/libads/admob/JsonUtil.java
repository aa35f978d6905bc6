package com.daldetix.libads.admob;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JsonUtil {
    /**
     * 将单个Bean对象转换成其对应的json字符串
     *
     * @param bean 要转换的对象Bean
     * @param <T>  任意对象Bean
     * @return 返回bean对象的json字符串
     */
    public static <T> String beanToJson(T bean) {
        return new Gson().toJson(bean);
    }

    /**
     * 将json字符串转换成指定的对象
     *
     * @param json     要被转换的json字符串
     * @param classOfT 转换的类型
     * @param <T>      指定的Bean对象类型
     * @return 返回指定的对象Bean, 解析失败时返回null
     */
    public static <T> T parseJsonToBean(String json, Class<T> classOfT) {
        // Malformed json gives null instead of an exception. Gson also returns null for null or
        // empty input.
        Gson gson = new Gson();
        T bean = null;
        try {
            bean = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 泛型和嵌套对象， 无法用class来表示
     * 此时 就得采用TypeToken 来对应类型转换
     */
    public static List<?> parseJsonToList(String jsonString, Type type) {
        // Unlike parseJsonToBean, parse errors are not caught here; JsonSyntaxException reaches
        // the caller.
        return new Gson().fromJson(jsonString, type);
    }

    /**
     * 将Map转换成对应的json字符串
     *
     * @param map 要被转换的Map
     * @return 返回Map对应的json字符串
     */
    public static String parseMapToJson(Map<?, ?> map) {
        // Any serialization failure gives null.
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
        }
        return null;
    }
}

package com.solbenor.gcm.di.module;

import com.solbenor.gcm.image.RealmStringValue;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

/**
 * RealmList 타입 어댑터 등록에 쓰는 제네릭 타입*/
public final class GsonTypeToken extends TypeToken<RealmList<RealmStringValue>> {

    GsonTypeToken() {
    }
}

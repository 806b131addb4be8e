/*
 * Maps each of 53 model classes to one other io.realm class (its paired class below) and forwards
 * each per-class operation of the base mediator to a static method of that paired class. Every
 * dispatching method first settles on a Class. The schema, column-info, naming, instantiation and
 * JSON methods take it from the caller. copyOrUpdate and the insert methods take it from the
 * object, using the superclass when the object is a RealmObjectProxy, and createDetachedCopy
 * always uses the superclass. That Class is compared by equals against the same fixed list in the
 * same order, and an unlisted class reaches a final else that throws the exception built by
 * getMissingProxyClassException. The only field is an unmodifiable set filled once in the static
 * initializer, so calls share no mutable state.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes Realm operations for the app's model classes to their generated proxy classes.
 */
@RealmModule()
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 53 model classes this mediator accepts, and getModelClasses hands out this exact
     * set. Adding a model therefore means adding it here, adding a branch to every dispatching
     * method and adding an entry in getExpectedObjectSchemaInfoMap; otherwise these places
     * disagree about which classes exist.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet(53) backs onto a HashMap that rounds 53 up to a table of 64 with a threshold of
        // 48 at load factor 0.75. The 49th of the 53 adds below therefore triggers one resize to
        // 128. The hint changes only the sizing, never which classes end up in the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(53);
        // HashSet keeps no insertion order, so the order of these add calls has no effect on the
        // set. It does match the order of the branch chains in every method below, so the list and
        // any chain can be compared side by side when checking that every class has a branch.
        modelClasses.add(com.solbenor.gcm.model.schedule.Flags.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Category.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.SearchHistory.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Category2.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Menu2.class);
        // This is the schedule package's MenuItem2. A second class with the same simple name, from
        // the config package, is added further down, and both stay in the set because Class
        // equality compares the class objects, not their simple names.
        modelClasses.add(com.solbenor.gcm.model.schedule.MenuItem2.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.MenuOption.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Restaurant.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Cart.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.CartMenu.class);
        modelClasses.add(com.solbenor.gcm.model.request.UserResponse.class);
        modelClasses.add(com.solbenor.gcm.model.request.User.class);
        modelClasses.add(com.solbenor.gcm.model.request.MapAddress.class);
        modelClasses.add(com.solbenor.gcm.model.config.CouponItem.class);
        modelClasses.add(com.solbenor.gcm.model.config.Preference.class);
        modelClasses.add(com.solbenor.gcm.model.config.OrderRule.class);
        modelClasses.add(com.solbenor.gcm.model.config.AreaException.class);
        // This is config.MenuItem2, distinct from schedule.MenuItem2 above. Every dispatch below
        // names classes by full package path, so the two never share a branch or a paired class.
        modelClasses.add(com.solbenor.gcm.model.config.MenuItem2.class);
        // config.Location2 shares its simple name with location.Location2, added further down.
        // Each is a separate set entry and has its own branch, paired class and name string in
        // every method.
        modelClasses.add(com.solbenor.gcm.model.config.Location2.class);
        modelClasses.add(com.solbenor.gcm.model.config.Popup.class);
        modelClasses.add(com.solbenor.gcm.model.config.OrderCouponGroup.class);
        modelClasses.add(com.solbenor.gcm.model.config.SplashBanner.class);
        modelClasses.add(com.solbenor.gcm.model.config.Area.class);
        modelClasses.add(com.solbenor.gcm.model.config.CouponRule.class);
        modelClasses.add(com.solbenor.gcm.model.config.Banner.class);
        modelClasses.add(com.solbenor.gcm.model.config.Tier.class);
        modelClasses.add(com.solbenor.gcm.model.config.Banner2.class);
        modelClasses.add(com.solbenor.gcm.model.config.ShowAreaList.class);
        modelClasses.add(com.solbenor.gcm.model.config.OrderItem.class);
        modelClasses.add(com.solbenor.gcm.model.config.OrderCouponConfig.class);
        modelClasses.add(com.solbenor.gcm.model.config.ShowArea.class);
        // This is the only entry outside the model subpackages: it comes from the image package.
        // It is still dispatched exactly like every other listed class in each method below.
        modelClasses.add(com.solbenor.gcm.image.RealmStringValue.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.Info.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.CheckTimeSlots.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.OpeningHour.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.StockItem.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.RealmPushContent.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.DeliveryFee2.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.OpeningHourExtra.class);
        // request.Address sits among the schedule entries, so packages are interleaved in this
        // list. Look a class up by its full name rather than scanning one package's run of lines.
        modelClasses.add(com.solbenor.gcm.model.request.Address.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.WeekdayHours.class);
        modelClasses.add(com.solbenor.gcm.model.schedule.OpenHour.class);
        modelClasses.add(com.solbenor.gcm.model.link.Link.class);
        modelClasses.add(com.solbenor.gcm.model.location.PBRestaurant.class);
        modelClasses.add(com.solbenor.gcm.model.location.Location2.class);
        modelClasses.add(com.solbenor.gcm.model.location.StoreInfo.class);
        modelClasses.add(com.solbenor.gcm.model.request.Coupon.class);
        modelClasses.add(com.solbenor.gcm.model.config.CMLogoInfo.class);
        modelClasses.add(com.solbenor.gcm.model.config.CMColorInfo.class);
        modelClasses.add(com.solbenor.gcm.model.config.HomeConfig.class);
        modelClasses.add(com.solbenor.gcm.model.config.Connect.class);
        // The unmodifiable view makes add or remove through getModelClasses throw
        // UnsupportedOperationException. The backing HashSet is referenced only by this
        // initializer's local variable, so its contents cannot change after class initialization
        // finishes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call. It is keyed by every class in MODEL_CLASSES, and each value
     * is the OsObjectSchemaInfo returned by the static getExpectedObjectSchemaInfo of that class's
     * paired class. The 53 keys match the 53 set entries one for one, so a model added to one list
     * must be added to the other.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like MODEL_CLASSES: 53 rounds to a table of 64 with a threshold of 48, so the 49th
        // put below grows the table to 128 once. The capacity affects only how the map is stored,
        // not which pairs it ends up holding.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(53);
        // Each put calls a static method on the spot, so every call of this method recomputes all
        // 53 values. Nothing from a previous call is reused.
        infoMap.put(com.solbenor.gcm.model.schedule.Flags.class, io.realm.df.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.Category.class, io.realm.eh.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.SearchHistory.class, io.realm.ed.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.Category2.class, io.realm.cx.getExpectedObjectSchemaInfo());
        // From here some paired classes carry longer names that differ from the model's Java name.
        // Menu2 pairs with MenuRealmProxy, which lines up with the string "Menu" that
        // getSimpleClassNameImpl returns for Menu2 rather than with the Java name.
        infoMap.put(com.solbenor.gcm.model.schedule.Menu2.class, io.realm.MenuRealmProxy.getExpectedObjectSchemaInfo());
        // schedule.MenuItem2 pairs with MenuOptionItemRealmProxy. Its name string below is
        // "MenuOptionItem", which follows the paired class, not the Java name.
        infoMap.put(com.solbenor.gcm.model.schedule.MenuItem2.class, io.realm.MenuOptionItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.MenuOption.class, io.realm.MenuOptionProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.Restaurant.class, io.realm.eb.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.Cart.class, io.realm.cv.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.CartMenu.class, io.realm.CartMenuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.request.UserResponse.class, io.realm.ep.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.request.User.class, io.realm.en.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.request.MapAddress.class, io.realm.el.getExpectedObjectSchemaInfo());
        // CouponItem pairs with FiltersCouponRealmProxy, in line with its name string
        // "FiltersCoupon". The same pairing is repeated in every other chain in this class.
        infoMap.put(com.solbenor.gcm.model.config.CouponItem.class, io.realm.FiltersCouponRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Preference.class, io.realm.PreferenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.OrderRule.class, io.realm.bj.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.AreaException.class, io.realm.bh.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.MenuItem2.class, io.realm.bb.getExpectedObjectSchemaInfo());
        // config.Location2 pairs with EventBannerConditionRealmProxy, consistent with the
        // "EventBannerCondition" string returned for it. Keep the key, the paired class and that
        // string aligned when editing any one of them.
        infoMap.put(com.solbenor.gcm.model.config.Location2.class, io.realm.EventBannerConditionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Popup.class, io.realm.cf.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.OrderCouponGroup.class, io.realm.FiltersRealmProxy.getExpectedObjectSchemaInfo());
        // SplashBanner pairs with FloatingButtonRealmProxy and is named "FloatingButton" below.
        // The Java name is the odd one out here, so trace this model by its paired class.
        infoMap.put(com.solbenor.gcm.model.config.SplashBanner.class, io.realm.FloatingButtonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Area.class, io.realm.AreaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.CouponRule.class, io.realm.bf.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Banner.class, io.realm.at.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Tier.class, io.realm.cd.getExpectedObjectSchemaInfo());
        // Banner2 pairs with EventBannerRealmProxy, while Banner two lines up pairs with the class
        // at. The two banner models share no paired class.
        infoMap.put(com.solbenor.gcm.model.config.Banner2.class, io.realm.EventBannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.ShowAreaList.class, io.realm.bz.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.OrderItem.class, io.realm.FiltersOrderProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.OrderCouponConfig.class, io.realm.bl.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.ShowArea.class, io.realm.cb.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.image.RealmStringValue.class, io.realm.RealmStringProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class, io.realm.db.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.Info.class, io.realm.dh.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.CheckTimeSlots.class, io.realm.CheckTimeSlotsProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.OpeningHour.class, io.realm.dx.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.StockItem.class, io.realm.ef.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.RealmPushContent.class, io.realm.dj.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.DeliveryFee2.class, io.realm.dd.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class, io.realm.dt.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.OpeningHourExtra.class, io.realm.dv.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.request.Address.class, io.realm.cr.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.schedule.WeekdayHours.class, io.realm.dr.getExpectedObjectSchemaInfo());
        // schedule.OpenHour pairs with OrderHoursProxy and is named "OrderHours".
        // schedule.WeekdayHours on the line above is the one named "OpenHour", so the two names
        // cross over: match on Class, never on the word.
        infoMap.put(com.solbenor.gcm.model.schedule.OpenHour.class, io.realm.OrderHoursProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.link.Link.class, io.realm.cp.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.location.PBRestaurant.class, io.realm.cj.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.location.Location2.class, io.realm.cl.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.location.StoreInfo.class, io.realm.cn.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.request.Coupon.class, io.realm.ej.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.CMLogoInfo.class, io.realm.ax.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.CMColorInfo.class, io.realm.av.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.HomeConfig.class, io.realm.az.getExpectedObjectSchemaInfo());
        infoMap.put(com.solbenor.gcm.model.config.Connect.class, io.realm.bd.getExpectedObjectSchemaInfo());
        // The map is created per call and not stored, so a caller may modify it without affecting
        // later calls or MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo that the paired class's static createColumnInfo produces from
     * schemaInfo for the requested model. checkClass runs first, then the if-else chain compares
     * clazz by equals against each listed class in turn. The first match decides which
     * createColumnInfo runs, and schemaInfo is passed on unchanged.
     */
    @Override
    public ColumnInfo createColumnInfo(
            Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Left unassigned here. Java's definite-assignment rule is still met because every branch
        // either assigns it or throws, so the return at the end never sees an uninitialized
        // variable.
        ColumnInfo columnInfo;
        // Runs before any comparison. If it throws, neither the chain nor the fallback exception
        // at its end is reached.
        checkClass(clazz);

        // Class.equals is identity of the class object. A subclass of Flags passed in does not
        // match this test and falls through every branch to the exception, because no branch
        // checks assignability.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            columnInfo = io.realm.df.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            columnInfo = io.realm.eh.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            columnInfo = io.realm.ed.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            columnInfo = io.realm.cx.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            // Menu2 is matched by exact class. schemaInfo is the only thing this method passes to
            // MenuRealmProxy.createColumnInfo, and the returned value is stored without
            // inspection.
            columnInfo = io.realm.MenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            columnInfo = io.realm.MenuOptionItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            columnInfo = io.realm.MenuOptionProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            columnInfo = io.realm.eb.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            columnInfo = io.realm.cv.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            columnInfo = io.realm.CartMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            columnInfo = io.realm.ep.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            columnInfo = io.realm.en.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            columnInfo = io.realm.el.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            columnInfo = io.realm.FiltersCouponRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            columnInfo = io.realm.PreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            columnInfo = io.realm.bj.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            columnInfo = io.realm.bh.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            // config.MenuItem2 is tested well after schedule.MenuItem2. Because each test is an
            // exact class match, the order of the two tests never lets one capture the other.
            columnInfo = io.realm.bb.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            columnInfo = io.realm.EventBannerConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            columnInfo = io.realm.cf.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            columnInfo = io.realm.FiltersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            columnInfo = io.realm.FloatingButtonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            columnInfo = io.realm.AreaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            columnInfo = io.realm.bf.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            columnInfo = io.realm.at.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            columnInfo = io.realm.cd.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            columnInfo = io.realm.EventBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            columnInfo = io.realm.bz.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            columnInfo = io.realm.FiltersOrderProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            columnInfo = io.realm.bl.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            columnInfo = io.realm.cb.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            columnInfo = io.realm.RealmStringProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            columnInfo = io.realm.db.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            columnInfo = io.realm.dh.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            columnInfo = io.realm.CheckTimeSlotsProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            columnInfo = io.realm.dx.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            columnInfo = io.realm.ef.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            columnInfo = io.realm.dj.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            columnInfo = io.realm.dd.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            columnInfo = io.realm.dt.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            columnInfo = io.realm.dv.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            columnInfo = io.realm.cr.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            columnInfo = io.realm.dr.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            columnInfo = io.realm.OrderHoursProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            columnInfo = io.realm.cp.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            columnInfo = io.realm.cj.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            columnInfo = io.realm.cl.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            columnInfo = io.realm.cn.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            columnInfo = io.realm.ej.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            columnInfo = io.realm.ax.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            columnInfo = io.realm.av.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            columnInfo = io.realm.az.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            // Connect is the last listed class. A model added to the list needs a branch before
            // this else, or it would fall into the exception despite being in MODEL_CLASSES.
            columnInfo = io.realm.bd.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the 53 listed classes. The exception thrown
            // is whatever getMissingProxyClassException builds for clazz, and throwing here is
            // what keeps columnInfo definitely assigned on the normal path.
            throw getMissingProxyClassException(clazz);
        }
        // Only a matched branch's result can arrive here; there is no null or default value on any
        // path.
        return columnInfo;
    }

    /**
     * Returns the fixed string paired with each model class, which often differs from
     * Class.getSimpleName. For example, schedule.Category gives "SubCategory" and
     * schedule.Category2 gives "Category". Every branch returns a literal, so the result depends
     * only on which class matches, and an unlisted class throws after checkClass has run.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before the chain, as in createColumnInfo, so both methods apply the same check
        // before any lookup.
        checkClass(clazz);

        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            // Here the string equals the Java simple name, but many later branches differ. Do not
            // derive these strings from getSimpleName when adding or changing a model.
            return "Flags";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            // Java class Category maps to "SubCategory". The string "Category" belongs to
            // Category2 two branches down, so that word identifies Category2, not this class.
            return "SubCategory";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            // SearchHistory is named "SearchInfo", a word different from its Java name.
            return "SearchInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            // Category2 is the class whose string is "Category". The numeral in the Java name has
            // no counterpart in the string, and the string equals the simple name of another
            // listed class, schedule.Category.
            return "Category";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            // Menu2 returns "Menu", dropping the numeral, which agrees with the name of its paired
            // class, MenuRealmProxy.
            return "Menu";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            // schedule.MenuItem2 returns "MenuOptionItem", while config.MenuItem2 returns
            // "ConnectCategory". The two same-named Java classes therefore receive distinct
            // strings.
            return "MenuOptionItem";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            return "MenuOption";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            return "Restaurant";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            return "Cart";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            return "CartMenu";
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            return "UserResponse";
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            return "User";
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            return "MapAddress";
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            // CouponItem returns "FiltersCoupon", agreeing with FiltersCouponRealmProxy rather
            // than with its Java name.
            return "FiltersCoupon";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            return "Preference";
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            // OrderRule returns "DefaultsOrder". The bare "Defaults" belongs to OrderCouponConfig
            // and "DefaultsCoupons" to CouponRule, so these strings share a prefix but name
            // different classes.
            return "DefaultsOrder";
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            // AreaException returns "DefaultsOrderException", which starts with OrderRule's string
            // "DefaultsOrder" rather than with anything from its own Java name.
            return "DefaultsOrderException";
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            // config.MenuItem2 returns "ConnectCategory". It shares no word with
            // schedule.MenuItem2's "MenuOptionItem", so the two stay distinct by string as well as
            // by class.
            return "ConnectCategory";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            // config.Location2 returns "EventBannerCondition", while location.Location2 further
            // down returns "PBCondition". The two Location2 classes also get distinct strings.
            return "EventBannerCondition";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            return "Popup";
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            // OrderCouponGroup returns "Filters". The strings "FiltersCoupon" and "FiltersOrder"
            // share this prefix but belong to CouponItem and OrderItem.
            return "Filters";
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            // SplashBanner returns "FloatingButton", agreeing with its paired class
            // FloatingButtonRealmProxy.
            return "FloatingButton";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            return "Area";
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            // CouponRule returns "DefaultsCoupons", plural. It differs from CouponItem's singular
            // "FiltersCoupon" in both prefix and number.
            return "DefaultsCoupons";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            return "Banner";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            // Tier returns "MileageRule", a word that shares nothing with its Java name.
            return "MileageRule";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            // Banner2 returns "EventBanner", while Banner above returns "Banner". Here the numeral
            // is not simply dropped as it is for Menu2.
            return "EventBanner";
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            // ShowAreaList returns "Martfly", and ShowArea a few branches down returns
            // "MartflyShow".
            return "Martfly";
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            // OrderItem returns "FiltersOrder", agreeing with its paired class FiltersOrderProxy.
            return "FiltersOrder";
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            // OrderCouponConfig returns the bare "Defaults". OrderRule, AreaException and
            // CouponRule carry longer strings that begin with the same word.
            return "Defaults";
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            // ShowArea returns "MartflyShow", the string that extends ShowAreaList's "Martfly".
            return "MartflyShow";
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            // RealmStringValue returns "RealmString", matching RealmStringProxy rather than the
            // Value suffix of its Java name.
            return "RealmString";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            return "ExtraDeliveryFeeRule";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            return "Info";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            return "CheckTimeSlots";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            return "OpeningHour";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            // StockItem returns "StockWarning". The Java name and the string share only the first
            // word.
            return "StockWarning";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            // RealmPushContent returns "MenuLawInfo", a name unrelated to its Java name, so trace
            // this model by class and not by string.
            return "MenuLawInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            // DeliveryFee2 returns "FeeInfo". Unlike Menu2, the string does not keep the Java stem
            // once the numeral is gone.
            return "FeeInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            // DateTimezoneRealm returns "OpeningHourDate", which groups it by string with
            // "OpeningHour" and "OpeningHourExtra" although its Java name differs from both.
            return "OpeningHourDate";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            return "OpeningHourExtra";
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            return "Address";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            // WeekdayHours returns "OpenHour", which is the Java simple name of a different class,
            // schedule.OpenHour, tested on the next branch.
            return "OpenHour";
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            // schedule.OpenHour returns "OrderHours", not "OpenHour". As with "Category" for
            // Category2, the string for one listed class equals another listed class's Java simple
            // name.
            return "OrderHours";
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            // Link returns "PBCategory". The four PB-prefixed strings span the link and location
            // packages, so the prefix does not follow the Java package.
            return "PBCategory";
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            return "PBRestaurant";
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            // location.Location2 returns "PBCondition", while config.Location2 is the one named
            // "EventBannerCondition".
            return "PBCondition";
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            // StoreInfo returns "PBEventBanner", which differs from config.Banner2's "EventBanner"
            // only by its prefix.
            return "PBEventBanner";
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            return "Coupon";
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            return "CMLogoInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            return "CMColorInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            // HomeConfig returns "CMTypeInfo", while CMLogoInfo and CMColorInfo above keep their
            // Java names as their strings.
            return "CMTypeInfo";
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            return "Connect";
        } else {
            // Same fallback as createColumnInfo: with no match no string is returned, and the
            // exception from getMissingProxyClassException propagates to the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new object of the paired class for clazz and returns it cast to clazz, after
     * loading the object context with the realm, row, column info, default-value flag and excluded
     * field names. The constructors called here take no arguments, so those five values can reach
     * the new object only through that context. That is why the context is set before construction
     * and cleared once the method exits.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and used for both set and clear, so the clear in the finally
        // block acts on the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens here, inside the try, so a
            // ClassCastException from it still runs the finally block. Setting the context must
            // come before every constructor call below.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Placed inside the try and after set, so even if checkClass throws, the finally block
            // still clears what set just stored.
            checkClass(clazz);

            // Matching is by exact Class. The branch constructs the paired object with no
            // arguments, and clazz.cast checks at run time that the object is assignable to clazz,
            // throwing ClassCastException if it is not.
            if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
                return clazz.cast(new io.realm.df());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
                return clazz.cast(new io.realm.eh());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
                return clazz.cast(new io.realm.ed());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
                return clazz.cast(new io.realm.cx());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
                // Each return leaves through the finally block, so the context is cleared after
                // the constructor has run and before the caller receives the object.
                return clazz.cast(new io.realm.MenuRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
                return clazz.cast(new io.realm.MenuOptionItemRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
                return clazz.cast(new io.realm.MenuOptionProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
                return clazz.cast(new io.realm.eb());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
                return clazz.cast(new io.realm.cv());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
                return clazz.cast(new io.realm.CartMenuRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
                return clazz.cast(new io.realm.ep());
            } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
                return clazz.cast(new io.realm.en());
            } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
                return clazz.cast(new io.realm.el());
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
                return clazz.cast(new io.realm.FiltersCouponRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
                return clazz.cast(new io.realm.PreferenceRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
                return clazz.cast(new io.realm.bj());
            } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
                return clazz.cast(new io.realm.bh());
            } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
                // config.MenuItem2 yields a new bb, while schedule.MenuItem2 near the top yields a
                // MenuOptionItemRealmProxy. The two same-named models never share a constructor.
                return clazz.cast(new io.realm.bb());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
                return clazz.cast(new io.realm.EventBannerConditionRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
                return clazz.cast(new io.realm.cf());
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
                return clazz.cast(new io.realm.FiltersRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
                return clazz.cast(new io.realm.FloatingButtonRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
                return clazz.cast(new io.realm.AreaRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
                return clazz.cast(new io.realm.bf());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
                return clazz.cast(new io.realm.at());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
                return clazz.cast(new io.realm.cd());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
                return clazz.cast(new io.realm.EventBannerRealmProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
                return clazz.cast(new io.realm.bz());
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
                return clazz.cast(new io.realm.FiltersOrderProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
                return clazz.cast(new io.realm.bl());
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
                return clazz.cast(new io.realm.cb());
            } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
                // RealmStringValue constructs a RealmStringProxy, and clazz.cast then checks it
                // against RealmStringValue. If the two did not fit, the ClassCastException would
                // still pass through finally with the context cleared.
                return clazz.cast(new io.realm.RealmStringProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
                return clazz.cast(new io.realm.db());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
                return clazz.cast(new io.realm.dh());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
                return clazz.cast(new io.realm.CheckTimeSlotsProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
                return clazz.cast(new io.realm.dx());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
                return clazz.cast(new io.realm.ef());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
                return clazz.cast(new io.realm.dj());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
                return clazz.cast(new io.realm.dd());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
                return clazz.cast(new io.realm.dt());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
                return clazz.cast(new io.realm.dv());
            } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
                return clazz.cast(new io.realm.cr());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
                return clazz.cast(new io.realm.dr());
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
                return clazz.cast(new io.realm.OrderHoursProxy());
            } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
                return clazz.cast(new io.realm.cp());
            } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
                return clazz.cast(new io.realm.cj());
            } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
                return clazz.cast(new io.realm.cl());
            } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
                return clazz.cast(new io.realm.cn());
            } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
                return clazz.cast(new io.realm.ej());
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
                return clazz.cast(new io.realm.ax());
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
                return clazz.cast(new io.realm.av());
            } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
                return clazz.cast(new io.realm.az());
            } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
                return clazz.cast(new io.realm.bd());
            } else {
                // No object is created for an unlisted class. The exception still passes through
                // finally, so the context is cleared on this path as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so the next newInstance starts from a
            // cleared context rather than from this call's row and column info.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so every caller sees the same 53
     * classes and none of them can change the set.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj, realm, update and cache to the paired class's static copyOrUpdate and returns the
     * result cast to the model class. The class is taken from obj itself, so the caller supplies
     * no Class argument. cache, which maps RealmModel to RealmObjectProxy, is passed through
     * unchanged; this method neither reads nor writes it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is a RealmObjectProxy is looked up by its superclass, any other object by
        // its own class. For example, a plain Cart made with new Cart() gives Cart.class directly,
        // and a RealmObjectProxy whose superclass is Cart also gives Cart.class, so both take the
        // Cart branch. A null obj fails here with NullPointerException at getClass. The unchecked
        // cast to Class<E> is the warning that @SuppressWarnings silences.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Unlike the methods that take a Class argument, no checkClass call precedes this chain;
        // the only guard is the final else.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            // The cast to Flags cannot fail, because the condition has fixed obj's class or
            // superclass as Flags. clazz.cast then checks the returned value against the same
            // class.
            return clazz.cast(io.realm.df.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Flags) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            return clazz.cast(io.realm.eh.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            return clazz.cast(io.realm.ed.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.SearchHistory) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            return clazz.cast(io.realm.cx.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            // Both a plain Menu2 and a proxy whose superclass is Menu2 arrive at this branch.
            // MenuRealmProxy.copyOrUpdate receives whichever was passed, together with the
            // caller's update flag.
            return clazz.cast(io.realm.MenuRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Menu2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            return clazz.cast(io.realm.MenuOptionItemRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuItem2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            return clazz.cast(io.realm.MenuOptionProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuOption) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            return clazz.cast(io.realm.eb.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Restaurant) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            return clazz.cast(io.realm.cv.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Cart) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            return clazz.cast(io.realm.CartMenuRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.CartMenu) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            return clazz.cast(io.realm.ep.copyOrUpdate(realm, (com.solbenor.gcm.model.request.UserResponse) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            return clazz.cast(io.realm.en.copyOrUpdate(realm, (com.solbenor.gcm.model.request.User) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            return clazz.cast(io.realm.el.copyOrUpdate(realm, (com.solbenor.gcm.model.request.MapAddress) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            return clazz.cast(io.realm.FiltersCouponRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.CouponItem) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            return clazz.cast(io.realm.PreferenceRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Preference) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            return clazz.cast(io.realm.bj.copyOrUpdate(realm, (com.solbenor.gcm.model.config.OrderRule) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            return clazz.cast(io.realm.bh.copyOrUpdate(realm, (com.solbenor.gcm.model.config.AreaException) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            // config.MenuItem2 objects arrive here and schedule.MenuItem2 objects at the earlier
            // branch. Each cast names the full package, so each object reaches its own paired
            // class.
            return clazz.cast(io.realm.bb.copyOrUpdate(realm, (com.solbenor.gcm.model.config.MenuItem2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            return clazz.cast(io.realm.EventBannerConditionRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Location2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            return clazz.cast(io.realm.cf.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Popup) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            return clazz.cast(io.realm.FiltersRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponGroup) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            return clazz.cast(io.realm.FloatingButtonRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.SplashBanner) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            return clazz.cast(io.realm.AreaRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Area) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            return clazz.cast(io.realm.bf.copyOrUpdate(realm, (com.solbenor.gcm.model.config.CouponRule) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            return clazz.cast(io.realm.at.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Banner) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            return clazz.cast(io.realm.cd.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Tier) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            return clazz.cast(io.realm.EventBannerRealmProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Banner2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            return clazz.cast(io.realm.bz.copyOrUpdate(realm, (com.solbenor.gcm.model.config.ShowAreaList) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            return clazz.cast(io.realm.FiltersOrderProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.config.OrderItem) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            return clazz.cast(io.realm.bl.copyOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponConfig) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            return clazz.cast(io.realm.cb.copyOrUpdate(realm, (com.solbenor.gcm.model.config.ShowArea) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            return clazz.cast(io.realm.RealmStringProxy.copyOrUpdate(realm, (com.solbenor.gcm.image.RealmStringValue) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            return clazz.cast(io.realm.db.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            return clazz.cast(io.realm.dh.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.Info) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            return clazz.cast(io.realm.CheckTimeSlotsProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.CheckTimeSlots) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            return clazz.cast(io.realm.dx.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHour) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            return clazz.cast(io.realm.ef.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.StockItem) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            return clazz.cast(io.realm.dj.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.RealmPushContent) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            return clazz.cast(io.realm.dd.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.DeliveryFee2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            return clazz.cast(io.realm.dt.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.DateTimezoneRealm) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            return clazz.cast(io.realm.dv.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHourExtra) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            return clazz.cast(io.realm.cr.copyOrUpdate(realm, (com.solbenor.gcm.model.request.Address) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            return clazz.cast(io.realm.dr.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.WeekdayHours) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            return clazz.cast(io.realm.OrderHoursProxy.copyOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpenHour) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            return clazz.cast(io.realm.cp.copyOrUpdate(realm, (com.solbenor.gcm.model.link.Link) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            return clazz.cast(io.realm.cj.copyOrUpdate(realm, (com.solbenor.gcm.model.location.PBRestaurant) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            // location.Location2 is handled here and config.Location2 at the earlier
            // EventBannerConditionRealmProxy branch; only the fully qualified classes tell them
            // apart.
            return clazz.cast(io.realm.cl.copyOrUpdate(realm, (com.solbenor.gcm.model.location.Location2) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            return clazz.cast(io.realm.cn.copyOrUpdate(realm, (com.solbenor.gcm.model.location.StoreInfo) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            return clazz.cast(io.realm.ej.copyOrUpdate(realm, (com.solbenor.gcm.model.request.Coupon) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            return clazz.cast(io.realm.ax.copyOrUpdate(realm, (com.solbenor.gcm.model.config.CMLogoInfo) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            return clazz.cast(io.realm.av.copyOrUpdate(realm, (com.solbenor.gcm.model.config.CMColorInfo) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            return clazz.cast(io.realm.az.copyOrUpdate(realm, (com.solbenor.gcm.model.config.HomeConfig) obj, update, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            return clazz.cast(io.realm.bd.copyOrUpdate(realm, (com.solbenor.gcm.model.config.Connect) obj, update, cache));
        } else {
            // Reached when the derived class matches none of the listed models, for example an
            // unmanaged object whose class extends a model instead of being the model itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the paired class's static insert, passing realm, the object and
     * cache, and returns nothing. The class is derived from the object exactly as in copyOrUpdate,
     * so a proxy and a plain instance of the same model take the same branch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same derivation as copyOrUpdate: the superclass for a RealmObjectProxy and the object's
        // own class otherwise. A null object throws NullPointerException here before any branch
        // runs.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The cache map is supplied by the caller and handed unchanged to whichever insert runs;
        // this method adds nothing to it itself.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            io.realm.df.insert(realm, (com.solbenor.gcm.model.schedule.Flags) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            io.realm.eh.insert(realm, (com.solbenor.gcm.model.schedule.Category) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            io.realm.ed.insert(realm, (com.solbenor.gcm.model.schedule.SearchHistory) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            io.realm.cx.insert(realm, (com.solbenor.gcm.model.schedule.Category2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            io.realm.MenuRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.Menu2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            // schedule.MenuItem2 goes to MenuOptionItemRealmProxy.insert, while config.MenuItem2
            // further down goes to bb.insert.
            io.realm.MenuOptionItemRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.MenuItem2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            io.realm.MenuOptionProxy.insert(realm, (com.solbenor.gcm.model.schedule.MenuOption) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            io.realm.eb.insert(realm, (com.solbenor.gcm.model.schedule.Restaurant) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            io.realm.cv.insert(realm, (com.solbenor.gcm.model.schedule.Cart) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            io.realm.CartMenuRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.CartMenu) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            io.realm.ep.insert(realm, (com.solbenor.gcm.model.request.UserResponse) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            io.realm.en.insert(realm, (com.solbenor.gcm.model.request.User) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            io.realm.el.insert(realm, (com.solbenor.gcm.model.request.MapAddress) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            io.realm.FiltersCouponRealmProxy.insert(realm, (com.solbenor.gcm.model.config.CouponItem) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            io.realm.PreferenceRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Preference) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            io.realm.bj.insert(realm, (com.solbenor.gcm.model.config.OrderRule) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            io.realm.bh.insert(realm, (com.solbenor.gcm.model.config.AreaException) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            io.realm.bb.insert(realm, (com.solbenor.gcm.model.config.MenuItem2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            io.realm.EventBannerConditionRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Location2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            io.realm.cf.insert(realm, (com.solbenor.gcm.model.config.Popup) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            io.realm.FiltersRealmProxy.insert(realm, (com.solbenor.gcm.model.config.OrderCouponGroup) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            io.realm.FloatingButtonRealmProxy.insert(realm, (com.solbenor.gcm.model.config.SplashBanner) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            io.realm.AreaRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Area) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            io.realm.bf.insert(realm, (com.solbenor.gcm.model.config.CouponRule) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            io.realm.at.insert(realm, (com.solbenor.gcm.model.config.Banner) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            io.realm.cd.insert(realm, (com.solbenor.gcm.model.config.Tier) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            io.realm.EventBannerRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Banner2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            io.realm.bz.insert(realm, (com.solbenor.gcm.model.config.ShowAreaList) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            io.realm.FiltersOrderProxy.insert(realm, (com.solbenor.gcm.model.config.OrderItem) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            io.realm.bl.insert(realm, (com.solbenor.gcm.model.config.OrderCouponConfig) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            io.realm.cb.insert(realm, (com.solbenor.gcm.model.config.ShowArea) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            io.realm.RealmStringProxy.insert(realm, (com.solbenor.gcm.image.RealmStringValue) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            io.realm.db.insert(realm, (com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            io.realm.dh.insert(realm, (com.solbenor.gcm.model.schedule.Info) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            io.realm.CheckTimeSlotsProxy.insert(realm, (com.solbenor.gcm.model.schedule.CheckTimeSlots) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            io.realm.dx.insert(realm, (com.solbenor.gcm.model.schedule.OpeningHour) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            io.realm.ef.insert(realm, (com.solbenor.gcm.model.schedule.StockItem) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            io.realm.dj.insert(realm, (com.solbenor.gcm.model.schedule.RealmPushContent) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            io.realm.dd.insert(realm, (com.solbenor.gcm.model.schedule.DeliveryFee2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            io.realm.dt.insert(realm, (com.solbenor.gcm.model.schedule.DateTimezoneRealm) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            io.realm.dv.insert(realm, (com.solbenor.gcm.model.schedule.OpeningHourExtra) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            io.realm.cr.insert(realm, (com.solbenor.gcm.model.request.Address) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            io.realm.dr.insert(realm, (com.solbenor.gcm.model.schedule.WeekdayHours) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            io.realm.OrderHoursProxy.insert(realm, (com.solbenor.gcm.model.schedule.OpenHour) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            io.realm.cp.insert(realm, (com.solbenor.gcm.model.link.Link) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            io.realm.cj.insert(realm, (com.solbenor.gcm.model.location.PBRestaurant) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            io.realm.cl.insert(realm, (com.solbenor.gcm.model.location.Location2) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            io.realm.cn.insert(realm, (com.solbenor.gcm.model.location.StoreInfo) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            io.realm.ej.insert(realm, (com.solbenor.gcm.model.request.Coupon) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            io.realm.ax.insert(realm, (com.solbenor.gcm.model.config.CMLogoInfo) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            io.realm.av.insert(realm, (com.solbenor.gcm.model.config.CMColorInfo) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            io.realm.az.insert(realm, (com.solbenor.gcm.model.config.HomeConfig) object, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            io.realm.bd.insert(realm, (com.solbenor.gcm.model.config.Connect) object, cache);
        } else {
            // For an unmatched class this method writes nothing before throwing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object of a collection that is meant to hold one model class. The first
     * element goes through its paired class's single-object insert. If more elements remain, the
     * same iterator, already advanced past the first element, goes to that paired class's
     * iterator-taking insert. An empty collection does nothing: no branch runs and no exception is
     * thrown.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. Because the first next() consumes element one, the
        // second stage starts at element two and no element is handed over twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Assigned only inside the hasNext branch; its initial null is never read.
        RealmModel object = null;
        // One cache is created per call, sized to the collection, and passed to both the
        // first-element insert and the remaining-elements insert, so both stages share one map
        // that is dropped when the method returns. For 10 objects, HashMap(10) rounds up to a
        // table of 16 with a threshold of 12.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the empty case: with zero elements the method returns without touching realm or
        // computing a class.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The whole collection is routed by this one object's class, and later elements are
            // never inspected here. A collection that mixes models therefore hands its later
            // elements to the first element's paired class.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is matched and inserted alone before the others. The branch chosen
            // here also fixes the branch taken in the second chain below, because both chains test
            // the same clazz.
            if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
                // The first Flags element is inserted with the new, still-empty cache, so anything
                // that insert records is in place before the remaining elements follow.
                io.realm.df.insert(realm, (com.solbenor.gcm.model.schedule.Flags) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
                io.realm.eh.insert(realm, (com.solbenor.gcm.model.schedule.Category) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
                io.realm.ed.insert(realm, (com.solbenor.gcm.model.schedule.SearchHistory) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
                io.realm.cx.insert(realm, (com.solbenor.gcm.model.schedule.Category2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
                io.realm.MenuRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.Menu2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
                io.realm.MenuOptionItemRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.MenuItem2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
                io.realm.MenuOptionProxy.insert(realm, (com.solbenor.gcm.model.schedule.MenuOption) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
                io.realm.eb.insert(realm, (com.solbenor.gcm.model.schedule.Restaurant) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
                io.realm.cv.insert(realm, (com.solbenor.gcm.model.schedule.Cart) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
                io.realm.CartMenuRealmProxy.insert(realm, (com.solbenor.gcm.model.schedule.CartMenu) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
                io.realm.ep.insert(realm, (com.solbenor.gcm.model.request.UserResponse) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
                io.realm.en.insert(realm, (com.solbenor.gcm.model.request.User) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
                io.realm.el.insert(realm, (com.solbenor.gcm.model.request.MapAddress) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
                io.realm.FiltersCouponRealmProxy.insert(realm, (com.solbenor.gcm.model.config.CouponItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
                io.realm.PreferenceRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Preference) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
                io.realm.bj.insert(realm, (com.solbenor.gcm.model.config.OrderRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
                io.realm.bh.insert(realm, (com.solbenor.gcm.model.config.AreaException) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
                io.realm.bb.insert(realm, (com.solbenor.gcm.model.config.MenuItem2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
                io.realm.EventBannerConditionRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Location2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
                io.realm.cf.insert(realm, (com.solbenor.gcm.model.config.Popup) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
                io.realm.FiltersRealmProxy.insert(realm, (com.solbenor.gcm.model.config.OrderCouponGroup) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
                io.realm.FloatingButtonRealmProxy.insert(realm, (com.solbenor.gcm.model.config.SplashBanner) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
                io.realm.AreaRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Area) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
                io.realm.bf.insert(realm, (com.solbenor.gcm.model.config.CouponRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
                io.realm.at.insert(realm, (com.solbenor.gcm.model.config.Banner) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
                io.realm.cd.insert(realm, (com.solbenor.gcm.model.config.Tier) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
                io.realm.EventBannerRealmProxy.insert(realm, (com.solbenor.gcm.model.config.Banner2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
                io.realm.bz.insert(realm, (com.solbenor.gcm.model.config.ShowAreaList) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
                io.realm.FiltersOrderProxy.insert(realm, (com.solbenor.gcm.model.config.OrderItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
                io.realm.bl.insert(realm, (com.solbenor.gcm.model.config.OrderCouponConfig) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
                io.realm.cb.insert(realm, (com.solbenor.gcm.model.config.ShowArea) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
                io.realm.RealmStringProxy.insert(realm, (com.solbenor.gcm.image.RealmStringValue) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
                io.realm.db.insert(realm, (com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
                io.realm.dh.insert(realm, (com.solbenor.gcm.model.schedule.Info) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
                io.realm.CheckTimeSlotsProxy.insert(realm, (com.solbenor.gcm.model.schedule.CheckTimeSlots) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
                io.realm.dx.insert(realm, (com.solbenor.gcm.model.schedule.OpeningHour) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
                io.realm.ef.insert(realm, (com.solbenor.gcm.model.schedule.StockItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
                io.realm.dj.insert(realm, (com.solbenor.gcm.model.schedule.RealmPushContent) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
                io.realm.dd.insert(realm, (com.solbenor.gcm.model.schedule.DeliveryFee2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
                io.realm.dt.insert(realm, (com.solbenor.gcm.model.schedule.DateTimezoneRealm) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
                io.realm.dv.insert(realm, (com.solbenor.gcm.model.schedule.OpeningHourExtra) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
                io.realm.cr.insert(realm, (com.solbenor.gcm.model.request.Address) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
                io.realm.dr.insert(realm, (com.solbenor.gcm.model.schedule.WeekdayHours) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
                io.realm.OrderHoursProxy.insert(realm, (com.solbenor.gcm.model.schedule.OpenHour) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
                io.realm.cp.insert(realm, (com.solbenor.gcm.model.link.Link) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
                io.realm.cj.insert(realm, (com.solbenor.gcm.model.location.PBRestaurant) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
                io.realm.cl.insert(realm, (com.solbenor.gcm.model.location.Location2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
                io.realm.cn.insert(realm, (com.solbenor.gcm.model.location.StoreInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
                io.realm.ej.insert(realm, (com.solbenor.gcm.model.request.Coupon) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
                io.realm.ax.insert(realm, (com.solbenor.gcm.model.config.CMLogoInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
                io.realm.av.insert(realm, (com.solbenor.gcm.model.config.CMColorInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
                io.realm.az.insert(realm, (com.solbenor.gcm.model.config.HomeConfig) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
                io.realm.bd.insert(realm, (com.solbenor.gcm.model.config.Connect) object, cache);
            } else {
                // An unrecognized first element stops the call before anything is inserted and
                // before the second chain is reached.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are routed by the class of the first one.
            if (iterator.hasNext()) {
                // With exactly one element the hasNext test above is false and this chain is
                // skipped. Otherwise it repeats the tests on the same clazz and so picks the
                // paired class already chosen for the first element.
                if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
                    // The iterator-taking overload receives the iterator positioned at element
                    // two, together with the cache already used for element one.
                    io.realm.df.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
                    io.realm.eh.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
                    io.realm.ed.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
                    io.realm.cx.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
                    io.realm.MenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
                    io.realm.MenuOptionItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
                    io.realm.MenuOptionProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
                    io.realm.eb.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
                    io.realm.cv.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
                    io.realm.CartMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
                    io.realm.ep.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
                    io.realm.en.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
                    io.realm.el.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
                    io.realm.FiltersCouponRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
                    io.realm.PreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
                    io.realm.bj.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
                    io.realm.bh.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
                    io.realm.bb.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
                    io.realm.EventBannerConditionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
                    io.realm.cf.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
                    io.realm.FiltersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
                    io.realm.FloatingButtonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
                    io.realm.AreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
                    io.realm.bf.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
                    io.realm.at.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
                    io.realm.cd.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
                    io.realm.EventBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
                    io.realm.bz.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
                    io.realm.FiltersOrderProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
                    io.realm.bl.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
                    io.realm.cb.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
                    io.realm.RealmStringProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
                    io.realm.db.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
                    io.realm.dh.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
                    io.realm.CheckTimeSlotsProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
                    io.realm.dx.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
                    io.realm.ef.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
                    io.realm.dj.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
                    io.realm.dd.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
                    io.realm.dt.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
                    io.realm.dv.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
                    io.realm.cr.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
                    io.realm.dr.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
                    io.realm.OrderHoursProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
                    io.realm.cp.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
                    io.realm.cj.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
                    io.realm.cl.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
                    io.realm.cn.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
                    io.realm.ej.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
                    io.realm.ax.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
                    io.realm.av.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
                    io.realm.az.insert(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
                    io.realm.bd.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Forwards obj, realm and cache to the paired class's static insertOrUpdate and returns
     * nothing. The class is derived from the object as in insert, so the caller passes no Class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Identical class derivation to insert, so a proxy instance and a plain instance of the
        // same model land on the same branch; a null obj throws NullPointerException here.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each branch calls the insertOrUpdate counterpart of the matching insert branch on the
        // same paired class; only the method name differs between the two chains.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            io.realm.df.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Flags) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            io.realm.eh.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            io.realm.ed.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.SearchHistory) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            io.realm.cx.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            io.realm.MenuRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Menu2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            io.realm.MenuOptionItemRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuItem2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            io.realm.MenuOptionProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuOption) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            io.realm.eb.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Restaurant) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            io.realm.cv.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Cart) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            io.realm.CartMenuRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.CartMenu) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            io.realm.ep.insertOrUpdate(realm, (com.solbenor.gcm.model.request.UserResponse) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            io.realm.en.insertOrUpdate(realm, (com.solbenor.gcm.model.request.User) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            io.realm.el.insertOrUpdate(realm, (com.solbenor.gcm.model.request.MapAddress) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            io.realm.FiltersCouponRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CouponItem) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            io.realm.PreferenceRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Preference) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            io.realm.bj.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderRule) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            io.realm.bh.insertOrUpdate(realm, (com.solbenor.gcm.model.config.AreaException) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            io.realm.bb.insertOrUpdate(realm, (com.solbenor.gcm.model.config.MenuItem2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            io.realm.EventBannerConditionRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Location2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            io.realm.cf.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Popup) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            io.realm.FiltersRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponGroup) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            io.realm.FloatingButtonRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.SplashBanner) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            io.realm.AreaRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Area) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            io.realm.bf.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CouponRule) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            io.realm.at.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Banner) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            io.realm.cd.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Tier) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            io.realm.EventBannerRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Banner2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            io.realm.bz.insertOrUpdate(realm, (com.solbenor.gcm.model.config.ShowAreaList) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            io.realm.FiltersOrderProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderItem) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            io.realm.bl.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponConfig) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            io.realm.cb.insertOrUpdate(realm, (com.solbenor.gcm.model.config.ShowArea) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            io.realm.RealmStringProxy.insertOrUpdate(realm, (com.solbenor.gcm.image.RealmStringValue) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            io.realm.db.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            io.realm.dh.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Info) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            io.realm.CheckTimeSlotsProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.CheckTimeSlots) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            io.realm.dx.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHour) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            io.realm.ef.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.StockItem) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            io.realm.dj.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.RealmPushContent) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            io.realm.dd.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.DeliveryFee2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            io.realm.dt.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.DateTimezoneRealm) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            io.realm.dv.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHourExtra) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            io.realm.cr.insertOrUpdate(realm, (com.solbenor.gcm.model.request.Address) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            io.realm.dr.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.WeekdayHours) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            io.realm.OrderHoursProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpenHour) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            io.realm.cp.insertOrUpdate(realm, (com.solbenor.gcm.model.link.Link) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            io.realm.cj.insertOrUpdate(realm, (com.solbenor.gcm.model.location.PBRestaurant) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            io.realm.cl.insertOrUpdate(realm, (com.solbenor.gcm.model.location.Location2) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            io.realm.cn.insertOrUpdate(realm, (com.solbenor.gcm.model.location.StoreInfo) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            io.realm.ej.insertOrUpdate(realm, (com.solbenor.gcm.model.request.Coupon) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            io.realm.ax.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CMLogoInfo) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            io.realm.av.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CMColorInfo) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            io.realm.az.insertOrUpdate(realm, (com.solbenor.gcm.model.config.HomeConfig) obj, cache);
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            io.realm.bd.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Connect) obj, cache);
        } else {
            // As in insert, nothing is forwarded for an unmatched class before the exception
            // propagates.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-stage shape as the collection insert:
     * the first element alone, the remaining elements through the iterator overload, one shared
     * cache, and no work at all for an empty collection.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Again a single iterator; the next() below moves it past element one before it is handed
        // on.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from objects.size(). For a collection of 100 objects, HashMap rounds 100 up to 128
        // buckets with a threshold of 96 at load factor 0.75.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Zero elements skip everything, including the class lookup, so an empty collection
        // returns without any exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is derived, and it decides both dispatches below.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routes element one. The matching branch in the chain further down uses the same
            // paired class for the rest of the collection.
            if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
                io.realm.df.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Flags) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
                io.realm.eh.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
                io.realm.ed.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.SearchHistory) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
                io.realm.cx.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Category2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
                io.realm.MenuRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Menu2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
                io.realm.MenuOptionItemRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuItem2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
                io.realm.MenuOptionProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.MenuOption) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
                io.realm.eb.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Restaurant) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
                io.realm.cv.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Cart) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
                io.realm.CartMenuRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.CartMenu) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
                io.realm.ep.insertOrUpdate(realm, (com.solbenor.gcm.model.request.UserResponse) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
                io.realm.en.insertOrUpdate(realm, (com.solbenor.gcm.model.request.User) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
                io.realm.el.insertOrUpdate(realm, (com.solbenor.gcm.model.request.MapAddress) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
                io.realm.FiltersCouponRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CouponItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
                io.realm.PreferenceRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Preference) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
                io.realm.bj.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
                io.realm.bh.insertOrUpdate(realm, (com.solbenor.gcm.model.config.AreaException) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
                io.realm.bb.insertOrUpdate(realm, (com.solbenor.gcm.model.config.MenuItem2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
                io.realm.EventBannerConditionRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Location2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
                io.realm.cf.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Popup) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
                io.realm.FiltersRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponGroup) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
                io.realm.FloatingButtonRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.SplashBanner) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
                io.realm.AreaRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Area) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
                io.realm.bf.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CouponRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
                io.realm.at.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Banner) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
                io.realm.cd.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Tier) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
                io.realm.EventBannerRealmProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Banner2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
                io.realm.bz.insertOrUpdate(realm, (com.solbenor.gcm.model.config.ShowAreaList) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
                io.realm.FiltersOrderProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
                io.realm.bl.insertOrUpdate(realm, (com.solbenor.gcm.model.config.OrderCouponConfig) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
                io.realm.cb.insertOrUpdate(realm, (com.solbenor.gcm.model.config.ShowArea) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
                io.realm.RealmStringProxy.insertOrUpdate(realm, (com.solbenor.gcm.image.RealmStringValue) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
                io.realm.db.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
                io.realm.dh.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.Info) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
                io.realm.CheckTimeSlotsProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.CheckTimeSlots) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
                io.realm.dx.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHour) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
                io.realm.ef.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.StockItem) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
                io.realm.dj.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.RealmPushContent) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
                io.realm.dd.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.DeliveryFee2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
                io.realm.dt.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.DateTimezoneRealm) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
                io.realm.dv.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpeningHourExtra) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
                io.realm.cr.insertOrUpdate(realm, (com.solbenor.gcm.model.request.Address) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
                io.realm.dr.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.WeekdayHours) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
                io.realm.OrderHoursProxy.insertOrUpdate(realm, (com.solbenor.gcm.model.schedule.OpenHour) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
                io.realm.cp.insertOrUpdate(realm, (com.solbenor.gcm.model.link.Link) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
                io.realm.cj.insertOrUpdate(realm, (com.solbenor.gcm.model.location.PBRestaurant) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
                io.realm.cl.insertOrUpdate(realm, (com.solbenor.gcm.model.location.Location2) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
                io.realm.cn.insertOrUpdate(realm, (com.solbenor.gcm.model.location.StoreInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
                io.realm.ej.insertOrUpdate(realm, (com.solbenor.gcm.model.request.Coupon) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
                io.realm.ax.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CMLogoInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
                io.realm.av.insertOrUpdate(realm, (com.solbenor.gcm.model.config.CMColorInfo) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
                io.realm.az.insertOrUpdate(realm, (com.solbenor.gcm.model.config.HomeConfig) object, cache);
            } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
                io.realm.bd.insertOrUpdate(realm, (com.solbenor.gcm.model.config.Connect) object, cache);
            } else {
                // An unknown first element throws before the iterator is passed on, so no later
                // element is written either.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are routed by the class of the first one.
            if (iterator.hasNext()) {
                // A single-element collection never reaches this chain, so it costs exactly one
                // single-object call.
                if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
                    // The iterator now points at element two. The overload receives it along with
                    // the cache that the first call already used.
                    io.realm.df.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
                    io.realm.eh.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
                    io.realm.ed.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
                    io.realm.cx.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
                    io.realm.MenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
                    io.realm.MenuOptionItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
                    io.realm.MenuOptionProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
                    io.realm.eb.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
                    io.realm.cv.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
                    io.realm.CartMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
                    io.realm.ep.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
                    io.realm.en.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
                    io.realm.el.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
                    io.realm.FiltersCouponRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
                    io.realm.PreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
                    io.realm.bj.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
                    io.realm.bh.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
                    io.realm.bb.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
                    io.realm.EventBannerConditionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
                    io.realm.cf.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
                    io.realm.FiltersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
                    io.realm.FloatingButtonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
                    io.realm.AreaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
                    io.realm.bf.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
                    io.realm.at.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
                    io.realm.cd.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
                    io.realm.EventBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
                    io.realm.bz.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
                    io.realm.FiltersOrderProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
                    io.realm.bl.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
                    io.realm.cb.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
                    io.realm.RealmStringProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
                    io.realm.db.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
                    io.realm.dh.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
                    io.realm.CheckTimeSlotsProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
                    io.realm.dx.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
                    io.realm.ef.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
                    io.realm.dj.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
                    io.realm.dd.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
                    io.realm.dt.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
                    io.realm.dv.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
                    io.realm.cr.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
                    io.realm.dr.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
                    io.realm.OrderHoursProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
                    io.realm.cp.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
                    io.realm.cj.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
                    io.realm.cl.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
                    io.realm.cn.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
                    io.realm.ej.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
                    io.realm.ax.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
                    io.realm.av.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
                    io.realm.az.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
                    io.realm.bd.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject by calling the paired class's static
     * createOrUpdateUsingJsonObject with realm, json and update, and returns the result cast to
     * clazz. Here the class comes from the caller, not from the data, and a JSONException raised
     * by the paired method propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Checks the caller-supplied class before the chain, as the other methods that take a
        // Class argument do.
        checkClass(clazz);

        // json is passed on untouched. This method reads none of its keys, so which fields are
        // used is decided entirely by the paired method.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            // update is forwarded as given; this method attaches no meaning of its own to true or
            // false.
            return clazz.cast(io.realm.df.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            return clazz.cast(io.realm.eh.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            return clazz.cast(io.realm.ed.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            return clazz.cast(io.realm.cx.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            return clazz.cast(io.realm.MenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            return clazz.cast(io.realm.MenuOptionItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            return clazz.cast(io.realm.MenuOptionProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            return clazz.cast(io.realm.eb.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            return clazz.cast(io.realm.cv.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            return clazz.cast(io.realm.CartMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            return clazz.cast(io.realm.ep.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            return clazz.cast(io.realm.en.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            return clazz.cast(io.realm.el.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            return clazz.cast(io.realm.FiltersCouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            return clazz.cast(io.realm.PreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            return clazz.cast(io.realm.bj.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            return clazz.cast(io.realm.bh.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            return clazz.cast(io.realm.bb.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            // config.Location2 JSON goes to EventBannerConditionRealmProxy and location.Location2
            // JSON to cl further down. The caller's Class argument alone decides which, since the
            // JSON content is never examined here.
            return clazz.cast(io.realm.EventBannerConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            return clazz.cast(io.realm.cf.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            return clazz.cast(io.realm.FiltersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            return clazz.cast(io.realm.FloatingButtonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            return clazz.cast(io.realm.AreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            return clazz.cast(io.realm.bf.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            return clazz.cast(io.realm.at.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            return clazz.cast(io.realm.cd.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            return clazz.cast(io.realm.EventBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            return clazz.cast(io.realm.bz.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            return clazz.cast(io.realm.FiltersOrderProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            return clazz.cast(io.realm.bl.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            return clazz.cast(io.realm.cb.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            return clazz.cast(io.realm.RealmStringProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            return clazz.cast(io.realm.db.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            return clazz.cast(io.realm.dh.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            return clazz.cast(io.realm.CheckTimeSlotsProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            return clazz.cast(io.realm.dx.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            return clazz.cast(io.realm.ef.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            return clazz.cast(io.realm.dj.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            return clazz.cast(io.realm.dd.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            return clazz.cast(io.realm.dt.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            return clazz.cast(io.realm.dv.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            return clazz.cast(io.realm.cr.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            return clazz.cast(io.realm.dr.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            return clazz.cast(io.realm.OrderHoursProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            return clazz.cast(io.realm.cp.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            return clazz.cast(io.realm.cj.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            return clazz.cast(io.realm.cl.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            return clazz.cast(io.realm.cn.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            return clazz.cast(io.realm.ej.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            return clazz.cast(io.realm.ax.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            return clazz.cast(io.realm.av.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            return clazz.cast(io.realm.az.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            return clazz.cast(io.realm.bd.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unmatched class throws before json is handed anywhere.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by passing realm and the android.util.JsonReader to the paired
     * class's static createUsingJsonStream, then casts the result. It takes no update flag, unlike
     * the JSONObject form, and an IOException raised while reading propagates to the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject form, the check comes before the reader is passed on.
        checkClass(clazz);

        // This method never reads from reader itself, so the reader is in the same position when
        // the paired method receives it as when the caller passed it in.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            return clazz.cast(io.realm.df.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            return clazz.cast(io.realm.eh.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            return clazz.cast(io.realm.ed.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            return clazz.cast(io.realm.cx.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            return clazz.cast(io.realm.MenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            return clazz.cast(io.realm.MenuOptionItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            return clazz.cast(io.realm.MenuOptionProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            return clazz.cast(io.realm.eb.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            return clazz.cast(io.realm.cv.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            return clazz.cast(io.realm.CartMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            return clazz.cast(io.realm.ep.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            return clazz.cast(io.realm.en.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            return clazz.cast(io.realm.el.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            // CouponItem streams go to FiltersCouponRealmProxy, in line with its name string
            // "FiltersCoupon" and with the CouponItem branches in the other chains.
            return clazz.cast(io.realm.FiltersCouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            return clazz.cast(io.realm.PreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            return clazz.cast(io.realm.bj.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            return clazz.cast(io.realm.bh.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            return clazz.cast(io.realm.bb.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            return clazz.cast(io.realm.EventBannerConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            return clazz.cast(io.realm.cf.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            return clazz.cast(io.realm.FiltersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            return clazz.cast(io.realm.FloatingButtonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            return clazz.cast(io.realm.AreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            return clazz.cast(io.realm.bf.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            return clazz.cast(io.realm.at.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            return clazz.cast(io.realm.cd.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            return clazz.cast(io.realm.EventBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            return clazz.cast(io.realm.bz.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            return clazz.cast(io.realm.FiltersOrderProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            return clazz.cast(io.realm.bl.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            return clazz.cast(io.realm.cb.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            return clazz.cast(io.realm.RealmStringProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            return clazz.cast(io.realm.db.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            return clazz.cast(io.realm.dh.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            return clazz.cast(io.realm.CheckTimeSlotsProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            return clazz.cast(io.realm.dx.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            return clazz.cast(io.realm.ef.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            return clazz.cast(io.realm.dj.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            return clazz.cast(io.realm.dd.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            return clazz.cast(io.realm.dt.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            return clazz.cast(io.realm.dv.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            return clazz.cast(io.realm.cr.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            return clazz.cast(io.realm.dr.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            return clazz.cast(io.realm.OrderHoursProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            return clazz.cast(io.realm.cp.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            return clazz.cast(io.realm.cj.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            return clazz.cast(io.realm.cl.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            return clazz.cast(io.realm.cn.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            return clazz.cast(io.realm.ej.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            return clazz.cast(io.realm.ax.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            return clazz.cast(io.realm.av.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            return clazz.cast(io.realm.az.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            return clazz.cast(io.realm.bd.createUsingJsonStream(realm, reader));
        } else {
            // No token is consumed from reader on this path; it is left where the caller
            // positioned it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns what the paired class's static createDetachedCopy produces for realmObject, passing
     * the literal 0 followed by maxDepth and cache. Unlike copyOrUpdate and the insert methods, it
     * always takes the superclass of realmObject's class without testing for RealmObjectProxy, so
     * the object passed in is expected to be a subclass of a listed model.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof test here: the superclass is taken unconditionally. For example,
        // an object whose superclass is Cart resolves to Cart.class, while a plain Cart instance
        // resolves to Cart's own superclass, which matches no branch unless that superclass is
        // itself a listed model.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The comparison is exact, so only the direct superclass counts. An object two class
        // levels below a model would not match any branch.
        if (clazz.equals(com.solbenor.gcm.model.schedule.Flags.class)) {
            // The literal 0 is the same in every branch; only maxDepth and cache come from the
            // caller.
            return clazz.cast(io.realm.df.createDetachedCopy((com.solbenor.gcm.model.schedule.Flags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category.class)) {
            return clazz.cast(io.realm.eh.createDetachedCopy((com.solbenor.gcm.model.schedule.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.SearchHistory.class)) {
            return clazz.cast(io.realm.ed.createDetachedCopy((com.solbenor.gcm.model.schedule.SearchHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Category2.class)) {
            return clazz.cast(io.realm.cx.createDetachedCopy((com.solbenor.gcm.model.schedule.Category2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Menu2.class)) {
            return clazz.cast(io.realm.MenuRealmProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.Menu2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuItem2.class)) {
            return clazz.cast(io.realm.MenuOptionItemRealmProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.MenuItem2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.MenuOption.class)) {
            return clazz.cast(io.realm.MenuOptionProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.MenuOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Restaurant.class)) {
            return clazz.cast(io.realm.eb.createDetachedCopy((com.solbenor.gcm.model.schedule.Restaurant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Cart.class)) {
            return clazz.cast(io.realm.cv.createDetachedCopy((com.solbenor.gcm.model.schedule.Cart) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CartMenu.class)) {
            return clazz.cast(io.realm.CartMenuRealmProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.CartMenu) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.UserResponse.class)) {
            return clazz.cast(io.realm.ep.createDetachedCopy((com.solbenor.gcm.model.request.UserResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.User.class)) {
            return clazz.cast(io.realm.en.createDetachedCopy((com.solbenor.gcm.model.request.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.MapAddress.class)) {
            return clazz.cast(io.realm.el.createDetachedCopy((com.solbenor.gcm.model.request.MapAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponItem.class)) {
            return clazz.cast(io.realm.FiltersCouponRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.CouponItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Preference.class)) {
            return clazz.cast(io.realm.PreferenceRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.Preference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderRule.class)) {
            return clazz.cast(io.realm.bj.createDetachedCopy((com.solbenor.gcm.model.config.OrderRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.AreaException.class)) {
            return clazz.cast(io.realm.bh.createDetachedCopy((com.solbenor.gcm.model.config.AreaException) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.MenuItem2.class)) {
            return clazz.cast(io.realm.bb.createDetachedCopy((com.solbenor.gcm.model.config.MenuItem2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Location2.class)) {
            return clazz.cast(io.realm.EventBannerConditionRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.Location2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Popup.class)) {
            return clazz.cast(io.realm.cf.createDetachedCopy((com.solbenor.gcm.model.config.Popup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponGroup.class)) {
            return clazz.cast(io.realm.FiltersRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.OrderCouponGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.SplashBanner.class)) {
            return clazz.cast(io.realm.FloatingButtonRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.SplashBanner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Area.class)) {
            return clazz.cast(io.realm.AreaRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.Area) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CouponRule.class)) {
            return clazz.cast(io.realm.bf.createDetachedCopy((com.solbenor.gcm.model.config.CouponRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner.class)) {
            return clazz.cast(io.realm.at.createDetachedCopy((com.solbenor.gcm.model.config.Banner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Tier.class)) {
            return clazz.cast(io.realm.cd.createDetachedCopy((com.solbenor.gcm.model.config.Tier) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Banner2.class)) {
            // Banner2 and Banner have separate branches with separate paired classes. An object
            // whose superclass is Banner2 never takes the Banner branch, because the comparison is
            // exact equality.
            return clazz.cast(io.realm.EventBannerRealmProxy.createDetachedCopy((com.solbenor.gcm.model.config.Banner2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowAreaList.class)) {
            return clazz.cast(io.realm.bz.createDetachedCopy((com.solbenor.gcm.model.config.ShowAreaList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderItem.class)) {
            return clazz.cast(io.realm.FiltersOrderProxy.createDetachedCopy((com.solbenor.gcm.model.config.OrderItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.OrderCouponConfig.class)) {
            return clazz.cast(io.realm.bl.createDetachedCopy((com.solbenor.gcm.model.config.OrderCouponConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.ShowArea.class)) {
            return clazz.cast(io.realm.cb.createDetachedCopy((com.solbenor.gcm.model.config.ShowArea) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.image.RealmStringValue.class)) {
            return clazz.cast(io.realm.RealmStringProxy.createDetachedCopy((com.solbenor.gcm.image.RealmStringValue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule.class)) {
            return clazz.cast(io.realm.db.createDetachedCopy((com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.Info.class)) {
            return clazz.cast(io.realm.dh.createDetachedCopy((com.solbenor.gcm.model.schedule.Info) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.CheckTimeSlots.class)) {
            return clazz.cast(io.realm.CheckTimeSlotsProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.CheckTimeSlots) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHour.class)) {
            return clazz.cast(io.realm.dx.createDetachedCopy((com.solbenor.gcm.model.schedule.OpeningHour) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.StockItem.class)) {
            return clazz.cast(io.realm.ef.createDetachedCopy((com.solbenor.gcm.model.schedule.StockItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.RealmPushContent.class)) {
            return clazz.cast(io.realm.dj.createDetachedCopy((com.solbenor.gcm.model.schedule.RealmPushContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DeliveryFee2.class)) {
            return clazz.cast(io.realm.dd.createDetachedCopy((com.solbenor.gcm.model.schedule.DeliveryFee2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.DateTimezoneRealm.class)) {
            return clazz.cast(io.realm.dt.createDetachedCopy((com.solbenor.gcm.model.schedule.DateTimezoneRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpeningHourExtra.class)) {
            return clazz.cast(io.realm.dv.createDetachedCopy((com.solbenor.gcm.model.schedule.OpeningHourExtra) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Address.class)) {
            return clazz.cast(io.realm.cr.createDetachedCopy((com.solbenor.gcm.model.request.Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.WeekdayHours.class)) {
            return clazz.cast(io.realm.dr.createDetachedCopy((com.solbenor.gcm.model.schedule.WeekdayHours) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.schedule.OpenHour.class)) {
            return clazz.cast(io.realm.OrderHoursProxy.createDetachedCopy((com.solbenor.gcm.model.schedule.OpenHour) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.link.Link.class)) {
            return clazz.cast(io.realm.cp.createDetachedCopy((com.solbenor.gcm.model.link.Link) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.PBRestaurant.class)) {
            return clazz.cast(io.realm.cj.createDetachedCopy((com.solbenor.gcm.model.location.PBRestaurant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.Location2.class)) {
            return clazz.cast(io.realm.cl.createDetachedCopy((com.solbenor.gcm.model.location.Location2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.location.StoreInfo.class)) {
            return clazz.cast(io.realm.cn.createDetachedCopy((com.solbenor.gcm.model.location.StoreInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.request.Coupon.class)) {
            return clazz.cast(io.realm.ej.createDetachedCopy((com.solbenor.gcm.model.request.Coupon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMLogoInfo.class)) {
            return clazz.cast(io.realm.ax.createDetachedCopy((com.solbenor.gcm.model.config.CMLogoInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.CMColorInfo.class)) {
            return clazz.cast(io.realm.av.createDetachedCopy((com.solbenor.gcm.model.config.CMColorInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.HomeConfig.class)) {
            return clazz.cast(io.realm.az.createDetachedCopy((com.solbenor.gcm.model.config.HomeConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.solbenor.gcm.model.config.Connect.class)) {
            return clazz.cast(io.realm.bd.createDetachedCopy((com.solbenor.gcm.model.config.Connect) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the direct superclass of realmObject's class is not one of the listed
            // models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call. The value depends on no field, argument or state of
     * this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

/*
 * Gives one unit of work over the database: a CityDao and a UserAddressDao that share this session
 * and its identity scope. Each DAO gets its own clone of the master's DaoConfig, so scopes started
 * here stay out of the shared map and out of other sessions.
 */
package com.pc.myappdemo.db;

import android.database.sqlite.SQLiteDatabase;

import com.pc.myappdemo.models.City;
import com.pc.myappdemo.models.account.UserAddress;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final DaoConfig userAddressDaoConfig;

    private final CityDao cityDao;
    private final UserAddressDao userAddressDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy only, and the
        // master's config stays scope-free for the next newSession.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        userAddressDaoConfig = daoConfigMap.get(UserAddressDao.class).clone();
        userAddressDaoConfig.initIdentityScope(type);

        cityDao = new CityDao(cityDaoConfig, this);
        userAddressDao = new UserAddressDao(userAddressDaoConfig, this);

        // Maps each entity class to its DAO, so that the session's generic calls such as
        // insert(entity) can find the right DAO.
        registerDao(City.class, cityDao);
        registerDao(UserAddress.class, userAddressDao);
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public UserAddressDao getUserAddressDao() {
        return userAddressDao;
    }

}

/*
 * Exposes theme reads and updates as a service by passing each call to the injected DAO inside a
 * Spring transaction. Reads run read-only and updateTheme runs read-write. Adding themes is not
 * offered here.
 */
package com.ralnoro.svcs.themes.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeService;
import com.ralnoro.svcs.themes.dao.ThemeDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Publishable
public class DefaultThemeService implements ThemeService {
    ThemeDao dao;
    
    @Autowired
    public void setThemeDao(ThemeDao dao) {
        this.dao = dao;
    }

    @Transactional(readOnly=true)
    public Theme getTheme(String name) {
        return dao.getTheme(name);
    }

    @Transactional(readOnly=true)
    public List<Theme> getAll() {
        return dao.getAll();
    }

    /**
     * A failure inside the DAO's update rolls back this transaction.
     */
    @Transactional
    public void updateTheme(Theme theme) {
        dao.updateTheme(theme);
    }

}

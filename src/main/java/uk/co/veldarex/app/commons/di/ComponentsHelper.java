/*
 * Owns the application-wide Dagger component. createInstance only stores the App. initialize
 * builds the component from app, API and database modules. If initialize was never called,
 * getAppComponent builds the component on demand. setAppComponent lets a caller swap in a
 * different component, and later getAppComponent calls return that one.
 */
package uk.co.veldarex.app.commons.di;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.commons.di.component.AppComponent;
import uk.co.veldarex.app.commons.di.component.DaggerAppComponent;
import uk.co.veldarex.app.commons.di.module.ApiModule;
import uk.co.veldarex.app.commons.di.module.AppModule;
import uk.co.veldarex.app.commons.di.module.DatabaseModule;

public class ComponentsHelper {

    private AppComponent appComponent;
    private App application;

    /**
     * Protected, so instances come from createInstance or from a subclass.
     */
    protected ComponentsHelper(App application) {
        this.application = application;
    }

    public static ComponentsHelper createInstance(App application) {
        return new ComponentsHelper(application);
    }

    /**
     * Returns this so creation and building chain in one expression, as App.getComponentsHelper
     * does; calling it again replaces the current component, even one set through setAppComponent.
     */
    public ComponentsHelper initialize() {
        buildAppComponent();
        return this;
    }

    private void buildAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .apiModule(new ApiModule())
                .databaseModule(new DatabaseModule(application))
                .build();
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            initialize();
        }
        return appComponent;
    }

    protected App getApplication() {
        return application;
    }

    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}

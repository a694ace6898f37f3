/*
 * Base for events; clone returns a shallow copy of the runtime class, so copies share referenced
 * objects.
 */
package com.gm.prizepresenter.bean;

public class EventBean implements Cloneable {

    @Override
    public EventBean clone() {
        EventBean bean = null;
        try {
            bean = (EventBean) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return bean;
    }

}

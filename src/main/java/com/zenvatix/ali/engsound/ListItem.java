/*
 * Holds one list row: a shown title and its lesson-number text.
 */
package com.zenvatix.ali.engsound;

public class ListItem{
    public String Name;
    public String Desc;

    ListItem(String name,String desc){
        this.Name=name;
        this.Desc=desc;
    }
}

/*
 * Request body holding a single integer museum id, read and written through a getter and setter.
 */
package demo.mirror.com.mylibrary.entity;

public class CollectMuseumReq {

    //museumId : <Int> 博物馆id

    private int museumId;

    public int getMuseumId() {
        return museumId;
    }

    public void setMuseumId(int museumId) {
        this.museumId = museumId;
    }
}

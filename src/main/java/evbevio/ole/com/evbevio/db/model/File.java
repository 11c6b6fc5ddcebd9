/*
 * A named group of server documents, distinct from java.io.File despite sharing its simple name;
 * the setters let code build groups as well as Gson.
 */
package evbevio.ole.com.evbevio.db.model;

import java.util.List;

public class File {
    private String name;
    private List<Document> documents;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }
}

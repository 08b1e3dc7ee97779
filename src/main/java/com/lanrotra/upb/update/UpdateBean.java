/*
 * Holds the fields of an update check result as strings, with getters and setters, and decides
 * whether to update from code alone.
 */
package com.lanrotra.upb.update;

public class UpdateBean {
    private String isUpdate;
    private String code;
    private String filePath;
    private String version;
    private String versionNote;
    private String jumpUpdateHTML;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getJumpUpdateHTML() {
        return jumpUpdateHTML;
    }

    public void setJumpUpdateHTML(String jumpUpdateHTML) {
        this.jumpUpdateHTML = jumpUpdateHTML;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersionNote() {
        return versionNote;
    }

    public void setVersionNote(String versionNote) {
        this.versionNote = versionNote;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean needUpdate(){
        // Only the exact text "yes" in code returns true, compared case-sensitively, so "YES" or
        // "1" gives false. isUpdate is not consulted, and code must be set before this is called.
        return code.equals("yes");
    }
}

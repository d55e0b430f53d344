package rss.bridge;

/**
 * The form processor the RSS core calls back while a form is open: fm_proc() serves
 * the form's field and action requests until the form is ended.
 */
public interface FmProcIf
{
    void fm_proc();
}

package rss.controller;

/**
 * The code a form action button runs before and after its action is performed.
 */
public interface FormActionCode
{
    /**
     * @return false to stop the action
     */
    boolean prePerformFormAction();

    void postPerformFormAction();
}

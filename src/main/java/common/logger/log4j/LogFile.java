/*
 * Builds a map from each file appender's name to its file path, covering the root logger and every
 * logger the repository currently holds, in the order they are found.
 */
package common.logger.log4j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;

public class LogFile{

    public static Map getLogLocations(){
		Collection allLoggers = new ArrayList();
		Logger rootLogger=Logger.getRootLogger();
		// getCurrentLoggers does not include the root logger, so it is added here first.
		allLoggers.add(rootLogger);
		Enumeration loggers=rootLogger.getLoggerRepository().getCurrentLoggers();
		while(loggers.hasMoreElements()){
			allLoggers.add(loggers.nextElement());
		}
		
		// The set counts an appender attached to several loggers only once; subclasses such as
		// RollingFileAppender also match.
		Set fileAppenders=new LinkedHashSet();
		for(Iterator iterator=allLoggers.iterator();iterator.hasNext();){
			Logger logger=(Logger)iterator.next();
			Enumeration appenders=logger.getAllAppenders();
			while(appenders.hasMoreElements()){
				Appender appender=(Appender)appenders.nextElement();
				if(appender instanceof FileAppender){
					fileAppenders.add(appender);
				}
			}
		}
		Map locations=new LinkedHashMap();
		for(Iterator iterator=fileAppenders.iterator();iterator.hasNext();){
			FileAppender appender=(FileAppender)iterator.next();
			// If two distinct appenders share a name, only the later one's path is kept.
			locations.put(appender.getName(), appender.getFile());
		}
		return locations;
	}
}

// Stand-in for the Bukkit API's FileConfiguration: the flat keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	File file;
	Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if(file.exists()) values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
	}

	// No defaults ship: none to copy.
	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean value){
	}

	public String getString(String path){
		return Objects.toString(values.get(path), null);
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public void save(){
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
